/*
 * Loads the result of one step for a point into progressState, asking either the AI endpoint or
 * the regular one depending on isAiStep. Set step, pointId and isAiStep before calling
 * getStepResultInfo. Page status follows the request through applyPageStatus.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.certificate.StepProgress
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

open class QLadderStepResultViewModel : BaseViewModel() {
    var step = 0
    var pointId = 0L
    var questionId = 0L
    var isAiStep = false
    val progressState = mutableStateOf<StepProgress?>(null)

    fun getStepResultInfo() {
        viewModelScope.launch {
            suspendService.launch {
                // Both endpoints take the same pointId and step, so only the flag decides which
                // one is called.
                if (isAiStep) {
                    this.getAiStepResultInfo(pointId, step)
                } else {
                    this.getWenshiStepResultInfo(pointId, step)
                }
            }
                .applyPageStatus()
                .collect {
                    // Null data keeps the previous progress value.
                    it.data?.let { data ->
                        progressState.value = data
                    }
                }
        }
    }
}
