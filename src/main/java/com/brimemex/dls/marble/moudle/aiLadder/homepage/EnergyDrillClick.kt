/*
 * When invoked, records an energyDrill analytics item carrying type 1 and the ladder ID from the
 * view model, then opens the AI coin link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class EnergyDrillClick(
    private val viewModel: AILadderHomePageViewModel,
    private val activity: AILadderHomePageActivity,
) : () -> Unit {
    private fun onEnergyDrillClick() {
        AnalysisApi.Companion.trackItem(
            "",
            "energyDrill",
            "type",
            "1",
            "ladderID",
            viewModel.ladderId.toString(),
        )
        // Navigation comes after tracking, so the event is logged first.
        activity.openAiCoinLink()
    }

    override fun invoke() {
        onEnergyDrillClick()
    }
}
