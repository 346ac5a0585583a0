/*
 * Fetches a point detail report by id and publishes it through LiveData, alongside a timed scan
 * sequence. getAiAssessment loads the report with page status applied, resets scanCount, stores
 * the report in assessmentData and then starts scanning. getAiAssessmentRadarData loads the same
 * detail into radarData only. startScanning pushes indices 0 to 2 into scanProgress with a pause
 * after each one.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import assessment.QuizReport
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AiAssessmentViewModel : BaseViewModel() {

    val assessmentData: MutableLiveData<QuizReport> by lazy {
        MutableLiveData()
    }

    val scanCount: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val scanProgress: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val radarData: MutableLiveData<QuizReport> by lazy {
        MutableLiveData()
    }

    fun getAiAssessment(pointId :Long) {
        viewModelScope.launch {
            val aiAssessmentFlow = suspendService.launch {
                getWenshiUserPointDetail(pointId)
            }.applyPageStatus()

            aiAssessmentFlow.collect {
                // scanCount goes back to 0 (the value of STATUS_NONE) for each report, so
                // incrementScanCount counts from zero again.
                scanCount.value = STATUS_NONE
                assessmentData.value = it.data
                // Each emitted report launches its own scan coroutine, and any earlier scan keeps
                // running alongside it.
                startScanning()
            }
        }
    }

    fun getAiAssessmentRadarData(pointId :Long) {
        viewModelScope.launch {
            val aiAssessmentFlow = suspendService.launch {
                getWenshiUserPointDetail(pointId)
            }

            // Unlike getAiAssessment, this path applies no page status and leaves the scan state
            // untouched.
            aiAssessmentFlow.collect {
                radarData.value = it.data
            }
        }
    }

    fun setScanCount(current: Int) {
        scanCount.value = current
    }

    fun incrementScanCount() {
        // A count that was never set counts as 0, so the first call yields 1.
        scanCount.value = (scanCount.value ?: 0) + 1
    }

    fun setAssessmentData(data: QuizReport) {
        assessmentData.value = data
    }

    fun startScanning() {
        viewModelScope.launch {
            // Steps through the scan indices, pausing longest on the first step
            flow {
                for (number in SCAN_START_INDEX..SCAN_END_INDEX) {
                    emit(number)
                    // The pause follows each emit: progress 0 is held 3000 ms, 1 is held 2000 ms
                    // and 2 is held 1000 ms, about 6 s in all.
                    delay(
                        when (number) {
                            SCAN_START_INDEX -> 3000
                            SCAN_MID_INDEX -> 2000
                            else -> 1000
                        }
                    )
                }
            }.collect {
                scanProgress.value = it
            }

        }

    }

    companion object {
        val STATUS_NONE = 0
        val STATUS_LOADING = 1
        val STATUS_DONE = 2

        val SCAN_START_INDEX = 0
        val SCAN_MID_INDEX = 1
        val SCAN_END_INDEX = 2
        val SCAN_MAX_INDEX = 3
    }
}
