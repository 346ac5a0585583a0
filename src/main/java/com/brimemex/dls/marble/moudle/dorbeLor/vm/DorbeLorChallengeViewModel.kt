/*
 * Loads a question set and submits answers through suspendService flows, publishing results to
 * LiveData for observers: overview and loading from loadQuestions, resultInfo from submitAnswer.
 * Both methods launch in viewModelScope, so their work stops when the view model is cleared, and
 * errors are handled in the flow's catch rather than thrown to the caller.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.stairs.ExamPreCheckRequest
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import logger.Logger2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DorbeLorChallengeViewModel : BaseViewModel() {
    val overview = MutableLiveData<QuestionOverView>()
    val resultInfo = MutableLiveData<QuestionResultInfo>()
    val loading = MutableLiveData(false)
    var currentId:Long = 0

    fun loadQuestions(moduleType:Int?= 0,pickIds:ArrayList<String>? = arrayListOf(), pickType:Int? = 0) {
        viewModelScope.launch {
            suspendService.launch {
                // Null moduleType or pickType fall back to 0; a null pickIds skips building the
                // request, so null is passed on.
                val request = pickIds?.let { ExamPreCheckRequest(moduleType?:0,
                    it,pickType?:0,true) }
                createQuestionTestByForm(request); }
                .catch {
                    // Every failure is logged, but only a NetworkException with code 617 touches
                    // loading; other errors leave it as it was.
                    Logger2.debug(it.message.toString())
                    if (it is NetworkException){
                        // Server code 617: show its message and set the flag
                        if (it.responseCode== 617){
                            AHToastUtils.showPlainToast(it.message);
                            loading.value = true
                        }
                    }
                }
                .collect {
                    overview.value = it.data
                    // Success always resets loading to false, so the flag set on code 617 lasts
                    // only until the next successful load.
                    loading.value = false
                }
        }
    }

    fun submitAnswer(id:Long, list: List<Question1>?) {
        // A null list launches nothing, so resultInfo keeps its previous value.
        list?.let {
            viewModelScope.launch {
                suspendService.launch {
                    val request = QuestionSubmitRequest()
                    request.id = id
                    val questions = HashMap<String, List<Long>>()
                    it.forEach {
                        // Keys are question ids as strings; a repeated id overwrites the earlier
                        // entry, and a null answer is sent as an empty list.
                        questions.put(
                            it.questionId.toString(),
                            it.userAnswer ?: arrayListOf()
                        )
                    }
                    request.qaList = questions
                    submitQuestionTest(request)
                }
                    .catch {
                        // Any failure shows the same fixed toast and leaves resultInfo unchanged.
                        AHToastUtils.showPlainToast("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                    }
                    .collect {
                        resultInfo.value = it.data
                    }
            }
        }
    }

}
