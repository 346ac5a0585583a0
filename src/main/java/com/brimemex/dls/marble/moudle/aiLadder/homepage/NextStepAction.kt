/*
 * Handler for a next-step action: logs an analytics event with the ladder id and the current point
 * guide's id and step, then releases the active TtsManager if there is one.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import ai.model.AIPointGuide
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class NextStepAction(
    private val viewModel: AILadderHomePageViewModel,
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val pointGuideState: MutableState<AIPointGuide?>
) : () -> Unit {
    override fun invoke() {
        logNextStepAndStop()
    }

    private fun logNextStepAndStop() {
        // Key/value pairs follow the first two arguments; the knowledge point and process values
        // become null when pointGuideState is empty.
        AnalysisApi.trackItem(
            "",
            "nextStep",
            "ladderID", viewModel.ladderId.toString(),
            "knowledgePointID", pointGuideState.value?.pointId?.toString(),
            "processName", pointGuideState.value?.step?.toString()
        )
        // Release runs after tracking, and only when a TtsManager is stored; the state itself is
        // not cleared here.
        ttsManagerState.value?.release()
    }
}
