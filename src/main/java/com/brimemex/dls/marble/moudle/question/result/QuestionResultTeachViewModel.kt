/*
 * Turns a stored question record id into observable overview data: setRequestRecordId feeds the
 * id, and switchMap runs a getExamTest request for it and exposes only succeeded results.
 */
package com.brimemex.dls.marble.moudle.question.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView

/**
 * 教学问答问答结果ViewModel
 */
class QuestionResultTeachViewModel : BaseViewModel() {


    /**
     * Stays empty until setRequestRecordId runs, so no request starts before then.
     */
    private val questionRecordId = MutableLiveData<Long>()

    fun setRequestRecordId(id: Long) {
        questionRecordId.value = id
    }

    // Reloads the overview each time a new record id is set
    val questionOverView: LiveData<QuestionOverView> = questionRecordId.switchMap {
        // A new id swaps in a new request's LiveData, so results from the earlier id stop reaching
        // questionOverView.
        suspendService.launch {
            getExamTest(it!!)
        }.toNetWorkResultFlow().asSucceededLiveData()
    }
}
