/*
 * Loads an exam's questions and submits the user's answers for grading. getTestParam first fetches
 * parameters for a point and passes them to getQuestions, which stores the returned overview in a
 * field and publishes it. submitAnswer reads that stored overview's id, so it does nothing until
 * questions have loaded. It shows a loading dialog while the submit request runs and closes it on
 * both success and failure.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.loading.LoadingDialogManager
import app.stairs.ExamPreCheckRequest
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ChipExamViewModel : BaseViewModel() {

    /**
     * Holds the same overview that questionOverViewLiveData receives; submitAnswer needs it to be
     * non-null.
     */
    var questionOverView: QuestionOverView? = null

    val questionOverViewLiveData = MutableLiveData<QuestionOverView>()

    val resultLiveData = MutableLiveData<QuestionResultInfo>()

    var submitStatus = MutableLiveData<Boolean>()

    fun getQuestions(moduleType: Int? = 0, pickIds: List<String>? = emptyList(), pickType: Int? = 0) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                // A null pickIds sends a null request instead of one; null moduleType or pickType
                // becomes 0.
                createQuestionTestByForm(pickIds?.let { ExamPreCheckRequest(moduleType ?: 0, pickIds, pickType ?: 0, true) })
            }).collect { value ->
                value.data?.run {
                    questionOverView = this
                    questionOverViewLiveData.value = this
                }
            }
        }
    }

    fun getTestParam(pointId: Long) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getTestParam(pointId)
            }).collect { value ->
                value.data?.run {
                    // Chains into a second request using the module type, pick ids and pick type
                    // returned here.
                    getQuestions(this.moduleType, this.pickIds, this.pickType)
                }
            }
        }
    }

    fun submitAnswer(data: List<Pair<String?, List<Long>?>>) {
        if (questionOverView == null) {
            return
        }
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                submitQuestionTest(QuestionSubmitRequest().apply {
                    id = questionOverView!!.id
                    // Pairs with a null key or a null or empty id list are dropped, and a repeated
                    // key keeps its last list. For example, [("a",[1]), ("b",[]), (null,[2])]
                    // becomes {"a"=[1]}.
                    qaList = HashMap<String, List<Long>>().apply {
                        data.forEach {
                            if (!it.second.isNullOrEmpty() && it.first != null) {
                                put(it.first!!, it.second!!)
                            }
                        }
                    }
                })
            }.catch { e ->
                // Code 617 carries a message meant for the user
                if (e is NetworkException && e.responseCode == 617) {
                    AHToastUtils.showPlainToast(e.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
                LoadingDialogManager.close()
            }.collect { value ->
                value.data?.run {
                    resultLiveData.value = this
                    // Besides updating resultLiveData, the result is handed to any callbacks
                    // registered with the shared manager.
                    CommonCallbackManager.execute<QuestionResultInfo, QuestionResultInfo>(this)
                }
                // Closes the dialog even when the response carries no data.
                LoadingDialogManager.close()
            }
        }
    }

}
