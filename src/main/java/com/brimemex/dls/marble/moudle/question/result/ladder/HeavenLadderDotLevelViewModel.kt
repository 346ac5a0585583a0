/*
 * Fetches a question record's overview and removes questions from the wrong-question list. Setting
 * a record id triggers the overview request, whose result is exposed as LiveData, and a successful
 * delete is reported through deleteSuccess.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HeavenLadderDotLevelViewModel : BaseViewModel() {

    val maxHeight2ChangeTop = ResUtils.dpToPx(156F)
    private val questionRecordId = MutableLiveData<Long>()
    val correctQuestionList = arrayListOf<Long>()
    val deleteSuccess = MutableLiveData<Boolean>()
    /**
     * The switchMap runs no request until a record id is set, and each new id starts a fresh
     * getExamTest call whose result replaces the previous source.
     */
    val questionOverView: LiveData<NetWorkResult<NetBaseBean<QuestionOverView>>> = questionRecordId.switchMap {
        suspendService.launch {
            getExamTest(it!!)
        }.toNetWorkResultFlow().asLiveData()
    }

    fun deleteFromWrongQuestions(id: Long) {
        viewModelScope.launch {
            suspendService.launch {
                deleteWrongExam(id)
            }.catch {
                // On failure only a toast is shown and deleteSuccess is left unchanged.
                AHToastUtils.showPlainToast("移除失败,请稍后再试")
            }.collect {
                // Set to true on each successful delete and never reset to false here.
                deleteSuccess.value = true
            }
        }
    }

    /**
     * Assigning value must happen on the main thread, and each call triggers a new overview
     * request.
     */
    fun setRequestRecordId(id: Long) {
        questionRecordId.value = id
    }
}
