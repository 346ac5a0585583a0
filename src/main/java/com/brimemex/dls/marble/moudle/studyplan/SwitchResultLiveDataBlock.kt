/*
 * Runs the calendar-switch request and feeds its outcome into a LiveData scope. Each service
 * response is wrapped as a success, loading is emitted first, and network errors become error
 * results. SwitchResultCollector then turns each result into the published pair.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LiveDataScope
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class SwitchResultLiveDataBlock(
    private val viewModel: StudyPlanViewModel,
    private val checked: Boolean?,
) {
    suspend fun run(liveData: LiveDataScope<Pair<Boolean, Boolean?>>) {
        SwitchResultMappingFlow(SuspendServiceFlow.call(viewModel.suspendService, block = SwitchRequestLambda(checked).block))
            .onStart { with(SwitchLoadingStart) { emitLoading() } }
            .catch { with(SwitchErrorHandler) { emitError(it) } }
            .collect(SwitchResultCollector(liveData, checked, viewModel))
    }
}
