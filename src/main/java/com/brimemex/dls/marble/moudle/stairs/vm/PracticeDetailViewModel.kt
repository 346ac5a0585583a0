/*
 * Loads a practice detail into LiveData while setting a page-status code, and submits a user's
 * answer as a JSON object behind a loading dialog, reporting the outcome through submitStatus.
 * Both run in viewModelScope and consume a flow from suspendService.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import app.loading.LoadingDialogManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class PracticeDetailViewModel : BaseViewModel() {

    val practiceDetail = MutableLiveData<PracticeDetailBean>()
    val submitStatus = MutableLiveData<Boolean>()

    fun getPracticeDetail(pointId: String) {
        viewModelScope.launch {
            // page status: 1 loading, -1 error, 2 empty, 0 content
            pageStatusLiveData.value = 1
            suspendService.launch {
                getPracticeDetail(pointId)
            }.catch {
                // A failed request sets the error status (-1), and practiceDetail keeps its
                // previous value.
                pageStatusLiveData.value = -1
            }.collect {
                val data = it.data
                // A response whose data is null shows the empty state (2) rather than the error
                // state.
                if (data == null) {
                    pageStatusLiveData.value = 2
                } else {
                    pageStatusLiveData.value = 0
                    practiceDetail.value = data
                }
            }
        }
    }

    fun submit(practiceId: Long, userAnswerImages: List<String>, userAnswerText: String, audioUrl: String?) {
        viewModelScope.launch {
            LoadingDialogManager.show()
            suspendService.launch {
                val bean = JSONObject()
                bean["practiceId"] = practiceId
                bean["userAnswerImages"] = userAnswerImages
                bean["userAnswerText"] = userAnswerText
                // userAnswerVoice is sent only when audioUrl is non-null, while images and text
                // are always sent, even if empty.
                audioUrl?.let { bean["userAnswerVoice"] = it }
                submitPointPractice(bean)
            }.catch {
                // The dialog is closed on both paths so it does not stay open after a failure.
                LoadingDialogManager.close()
                submitStatus.value = false
            }.collect {
                LoadingDialogManager.close()
                // Any emitted response counts as success, and its body is not inspected here.
                submitStatus.value = true
            }
        }
    }
}
