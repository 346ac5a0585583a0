/*
 * Loads data for a challenge result screen: requestResult fetches the exam test overview by id
 * into overview, and requestQuestionReview fetches the questions for a point id into
 * questionsLiveData. Both run in viewModelScope, pass the service flow through applyPageStatus,
 * swallow errors with catch, and publish only non-null data.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.DeferredLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChallengeResultViewModel : BaseViewModel() {
    val overview = DeferredLiveData<QuestionOverView>()
    /**
     * Read-only alias that returns the same overview instance.
     */
    val overviewLiveData: DeferredLiveData<QuestionOverView> get() = overview
    val questionsLiveData = MutableLiveData<List<Question1>>()

    fun requestQuestionReview(pointId: Long) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getExamTestInfo(pointId)
            }).catch {
                // Errors are only printed, so questionsLiveData keeps its previous value.
                it.printStackTrace()
            }.collect {
                it.data?.let { data ->
                    questionsLiveData.value = data.questions
                }
            }
        }
    }

    fun requestResult(id: Long) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getExamTest(id)
            }).catch {

            }.collect {
                // The empty catch above ignores failures, so on error or null data overview is
                // left unchanged.
                it.data?.let {

                    overview.setValue(it)

                }
            }
        }
    }


}
