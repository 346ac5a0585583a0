/*
 * When invoked, records a starCurrency analytics item carrying type 1 and the ladder ID from the
 * view model, then opens the star link.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class StarCurrencyClick(
    private val viewModel: AILadderHomePageViewModel,
    private val activity: AILadderHomePageActivity,
) : () -> Unit {
    private fun onStarCurrencyClick() {
        AnalysisApi.Companion.trackItem(
            "",
            "starCurrency",
            "type",
            "1",
            "ladderID",
            viewModel.ladderId.toString(),
        )
        // The link opens only after the tracking call returns.
        activity.openStarLink()
    }

    override fun invoke() {
        onStarCurrencyClick()
    }
}
