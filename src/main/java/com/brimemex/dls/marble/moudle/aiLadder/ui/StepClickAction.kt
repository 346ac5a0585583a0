/*
 * Serves as a no-argument click callback for a ladder step. It logs a "ladderContent" item with
 * the ladder id, point id, step and learn status, then tries the step's link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageViewModel
import ai.model.AIStage

class StepClickAction(
    private val viewModel: AILadderHomePageViewModel,
    private val step: AIStage
) : () -> Unit {
    override fun invoke() = onClick()

    fun onClick() {
        AnalysisApi.trackItem(
            "",
            "ladderContent",
            "ladderID", viewModel.ladderId.toString(),
            "type", "1",
            "knowledgePointID", step.pointId.toString(),
            "processName", step.step.toString(),
            "state", step.learnStatus.toString()
        )
        // handleLink2 runs only when linkUrl is non-null. The toast shows when the link is null or
        // handleLink2 does not return true, so an absent or unhandled link still gives feedback.
        if (step.linkUrl?.handleLink2() != true)
            AHToastUtils.showPlainToast(step.clickToast)
    }
}
