/*
 * On click, logs a starCurrency analytics item with type 1 and the view model's ladder ID, then
 * opens the star link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class StarCurrencyAction(
    private val viewModel: AILadderHomePageViewModel,
    private val activity: AILadderHomePageActivity,
) : () -> Unit {
    private fun onStarCurrencyAction() {
        AnalysisApi.Companion.trackItem(
            "",
            "starCurrency",
            "type",
            "1",
            "ladderID",
            viewModel.ladderId.toString(),
        )
        // Tracking comes first, so the event is recorded before the activity navigates.
        activity.openStarLink()
    }

    override fun invoke() {
        onStarCurrencyAction()
    }
}
