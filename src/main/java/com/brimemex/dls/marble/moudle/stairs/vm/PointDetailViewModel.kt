/*
 * Holds a learning point's name, id and summary, loads its learn info into a LiveData, and reports
 * finished steps. Completion sends a request through suspendService, shows a toast if it fails,
 * and on success reloads the learn info and passes any returned data to handleLink2. Reloading
 * reads the pointId string field, so that field must be set before loading.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.bean.PointLearnInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import stairs.PointLearnCompleteRequest

@StabilityInferred(parameters = 0)
class PointDetailViewModel : BaseViewModel() {

    var pointName: String = ""

    var pointId: String = ""

    var pointSummary: String = ""

    /**
     * Receives each non-null learn info result and is created on first access.
     */
    val learnInfoState: MutableLiveData<PointLearnInfo> by lazy { MutableLiveData<PointLearnInfo>() }

    // Reports the finished step, then reloads the learn info and opens the returned link
    fun pointLearnComplete(pointId: Long, step: Int) {
        viewModelScope.launch {
            suspendService.launch {
                val body = PointLearnCompleteRequest()
                body.pointId = pointId
                body.step = step
                // The Long parameter shadows the String field, so the request uses the caller's
                // id, not the stored pointId.
                completeLearnPoint(body)
            }.catch {
                // On failure only a toast is shown and no reload happens.
                AHToastUtils.showPlainToast("\u8bf7\u7a0d\u540e\u91cd\u8bd5")
            }.collect { bean ->
                refreshPointLearnInfo()
                val data = bean.data
                if (data != null) {
                    handleLink2(data)
                }
            }
        }
    }

    fun refreshPointLearnInfo() {
        viewModelScope.launch {
            // The flow goes through applyPageStatus before it is collected, and a null data keeps
            // the previous value.
            applyPageStatus(suspendService.launch { getPointLearnInfoV2(pointId) }).collect { bean ->
                val data = bean.data
                if (data != null) {
                    learnInfoState.value = data
                }
            }
        }
    }
}
