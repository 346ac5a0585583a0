/*
 * Fetches share records through suspendService in viewModelScope and publishes non-null results to
 * LiveData for observers. One loader fills recordInfo by point id, the other fills ladderRecord by
 * ladder, point and step.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.LearnReport
import app.certificate.PointRulePage
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class DorbeLorRecordViewModel : BaseViewModel() {

    val recordInfo = MutableLiveData<PointRulePage>()
    val ladderRecord = MutableLiveData<LearnReport>() // 闻时分享信息
    fun loadDorbeLorRecord(
        pointId: Long
    ) {
        // The coroutine is cancelled with viewModelScope when the view model is cleared. A
        // response whose data is null leaves recordInfo unchanged.
        viewModelScope.launch {
            suspendService
                .launch {
                    getYoungPointShareInfo(
                        pointId
                    )
                }
                .applyPageStatus()
                .collect { bean ->
                    bean.data?.let {
                        recordInfo.value = it
                    }
                }
        }
    }

    fun loadWsLadderRecord(ladderId: Long, pointId: Long, step: Int) {
        viewModelScope.launch {
            // Arguments are passed as pointId, step, ladderId, an order that differs from this
            // method's own parameters.
            suspendService
                .launch { getWenshiPointShareInfo(pointId, step, ladderId) }
                .applyPageStatus()
                .collect { bean ->
                    bean.data?.let {
                        ladderRecord.value = it
                    }
                }
        }
    }

}
