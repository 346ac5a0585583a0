/*
 * On click, logs an energyDrill analytics item with type 1 and the view model's ladder ID, then
 * opens the AI coin link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class EnergyDrillAction(
    private val viewModel: AILadderHomePageViewModel,
    private val activity: AILadderHomePageActivity,
) : () -> Unit {
    private fun onEnergyDrillAction() {
        AnalysisApi.Companion.trackItem(
            "",
            "energyDrill",
            "type",
            "1",
            "ladderID",
            viewModel.ladderId.toString(),
        )
        // Tracking runs first, before the activity opens the link.
        activity.openAiCoinLink()
    }

    override fun invoke() {
        onEnergyDrillAction()
    }
}
