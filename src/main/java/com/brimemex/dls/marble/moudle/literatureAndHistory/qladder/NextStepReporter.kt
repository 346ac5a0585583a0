/*
 * Callback that logs a nextStep analytics event with the ladder id and the current guide's point
 * id and step, then releases any held TTS manager.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.question2.LearningPoint

class NextStepReporter(
    private val viewModel: QLadderViewModel,
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val guideInfoState: MutableState<LearningPoint?>
) : () -> Unit {
    override fun invoke() {
        // With no guide set, the knowledgePointID and processName values are null.
        AnalysisApi.trackItem(
            "", "nextStep",
            "ladderID", viewModel.ladderId.toString(),
            "knowledgePointID", guideInfoState.value?.pointId?.toString(),
            "processName", guideInfoState.value?.step?.toString()
        )
        // Only releases the manager; ttsManagerState keeps its value.
        ttsManagerState.value?.release()
    }
}
