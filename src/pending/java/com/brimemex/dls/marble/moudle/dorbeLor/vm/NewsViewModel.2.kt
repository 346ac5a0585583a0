package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {

    val questionData = MutableLiveData<NewsQuestionBean?>()

    fun requestQuestion(
        answerText: String,
        newsId: Long,
        pointId: Long?,
        step: String,
        skip: Boolean,
        positiveNum: Int,
        negativeNum: Int,
        selectedOptions: List<String>,
        examRecordId: Long?
    ) {
        viewModelScope.launch {
            // An empty answer skips the content check and requests the question directly.
            if (answerText.isNotEmpty()) {
                // The question is only requested once the answer text has passed the content check
                var checkPassed = false
                suspendService.launch {
                    checkSensitiveWord(JSONObject().apply {
                        put("content", answerText)
                    })
                }.catch {
                    // A 617 from the check shows a prompt to reword the answer. Any other failure
                    // aborts silently, because checkPassed stays false.
                    if ((it is NetworkException) && it.responseCode == 617) {
                        AHToastUtils.showPlainToast("换个说法试试")
                    }
                }.collect {
                    // Only an emitted result counts as passing. A flow that completes without
                    // emitting also stops the request.
                    checkPassed = true
                }
                if (!checkPassed) {
                    return@launch
                }
            }

            suspendService.launch {
                invokeNewsQuestion(JSONObject().apply {
                    put("newsId", newsId)
                    // A null pointId or examRecordId is left out of the payload, not sent as null.
                    pointId?.also { put("pointId", it) }
                    put("step", step)
                    put("skip", skip)
                    put("positiveNum", positiveNum)
                    put("negativeNum", negativeNum)
                    put("answerText", answerText)
                    put("selectedOptions", selectedOptions)
                    examRecordId?.also {put("examRecordId", it)}
                })
            }.catch {
                if (it is NetworkException) {
                    when (it.responseCode) {
                        // Only 617 errors reach the user, with the server's message. Other
                        // failures leave questionData untouched.
                        617 -> {
                            AHToastUtils.showPlainToast(it.message)
                        }
                    }
                }
            }.collect {
                // A response without data keeps the previously posted question.
                it.data?.also { data -> 
                    questionData.value = data
                }
            }
        }
    }
}
