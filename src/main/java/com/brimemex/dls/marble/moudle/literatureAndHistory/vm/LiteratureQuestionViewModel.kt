/*
 * Loads an exam paper, submits answers to it and fetches a finished exam by id, handing each
 * outcome to the UI through LiveData. getQuestions stores the loaded paper in questionOverView,
 * and both submit methods need it: while it is null they return without doing anything. The two
 * submit methods build the same request and differ only in how a failure other than code 617 is
 * reported. The loading dialog opened before a submit is closed in both the catch and the collect
 * branch.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.DeferredLiveData
import app.loading.LoadingDialogManager
import app.stairs.ExamPreCheckRequest
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
open class LiteratureQuestionViewModel : BaseViewModel() {

    /**
     * Set only by getQuestions; both submit methods read its id for the request.
     */
    var questionOverView: QuestionOverView? = null
    val overviewLiveData = MutableLiveData<QuestionOverView>() //获取试卷数据的回调
    val resultLiveData = MutableLiveData<QuestionResultInfo>() //上传答题后的结果回调
    var errorFlag = MutableLiveData<Boolean>()
    val requestedOverview = DeferredLiveData<QuestionOverView>()

    //限时大于0时为true
    private val startedState = MutableLiveData<Boolean>()
    /**
     * Read-only view of startedState; for example limitTime 300 gives true and limitTime 0 gives
     * false.
     */
    val isStarted: LiveData<Boolean>
        get() = startedState


    fun getQuestions(
        moduleType: Int? = 0,
        pickIds: List<String>? = emptyList(),
        pickType: Int? = 0
    ) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                // A null pickIds sends null instead of a precheck request, while the default empty
                // list still builds one; a null moduleType or pickType falls back to 0.
                createQuestionTestByForm(if (pickIds != null) {
                    ExamPreCheckRequest(moduleType ?: 0, pickIds, pickType ?: 0, true)
                } else {
                    null
                })
            }).collect {
                // A response without data changes none of the state.
                it.data?.let { overview ->
                    questionOverView = overview
                    startedState.value = overview.limitTime > 0
                    val startTime = overview.limitTime
                    overviewLiveData.value = overview
                }
            }
        }

    }


    /**
     * Any failure other than code 617 sets errorFlag, so the UI can show its own error state.
     */
    fun questionSubmitAnswer(questions: List<Question1>?) {
        if (questionOverView == null) {
            return
        }
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                val request = QuestionSubmitRequest()
                request.id = questionOverView!!.id

                val map = hashMapOf<String, List<Long>>()
                // Each question becomes one map entry keyed by its questionId as text, and an
                // unanswered question still gets an empty list. For example, ids 5 and 6 with
                // answers [2] and null give {"5": [2], "6": []}; a repeated questionId keeps only
                // the last entry.
                questions?.forEach {
                    it.userAnswer?.let { userAnser ->
                        map["${it.questionId}"] = userAnser
                    } ?: run {
                        map["${it.questionId}"] = mutableListOf<Long>()
                    }
                }
                request.qaList = map
                submitQuestionTest(request)
            }.catch {
                // Code 617 shows the server's own message instead of the generic error.
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    errorFlag.value = true
                }
                LoadingDialogManager.close()
            }.collect {
                it.data?.let { result ->
                    resultLiveData.value = result
                }
                // Closes the dialog even when the response carries no data.
                LoadingDialogManager.close()
            }
        }
    }

    /**
     * Fetches a stored exam by id into requestedOverview without a loading dialog and without
     * touching questionOverView.
     */
    fun requestResult(id: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getExamTest(id)
            }.catch {
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
            }.collect {
                it.data?.let { _data ->
                    requestedOverview.value = _data
                }
            }
        }
    }

    /**
     * Same request as questionSubmitAnswer, but failures other than code 617 show the network
     * error toast rather than setting errorFlag.
     */
    fun submitAnswer(questions: List<Question1>?) {
        if (questionOverView == null) {
            return
        }
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                val request = QuestionSubmitRequest()
                request.id = this@LiteratureQuestionViewModel.questionOverView!!.id
                val map = hashMapOf<String, List<Long>>()
                questions?.forEach {
                    it.userAnswer?.let { userAnser ->
                        map["${it.questionId}"] = userAnser
                    } ?: run {
                        map["${it.questionId}"] = mutableListOf<Long>()
                    }
                }
                request.qaList = map
                submitQuestionTest(request)
            }.catch {
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    AHToastUtils.showPlainToast(
                        ResUtils.getString(
                            R.string.network_connect_error
                        )
                    )
                }
                LoadingDialogManager.close()
            }.collect {
                it.data?.let { result ->
                    resultLiveData.value = result
                }
                LoadingDialogManager.close()
            }
        }
    }






}
