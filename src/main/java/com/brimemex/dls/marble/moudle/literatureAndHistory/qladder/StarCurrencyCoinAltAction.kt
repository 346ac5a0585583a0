/*
 * Sends the same type 1 starCurrency event with the ladder ID as StarCurrencyCoinAction, then
 * calls openStarLink. The two actions therefore produce identical analytics and navigation.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class StarCurrencyCoinAltAction(
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem(
            "",
            "starCurrency",
            "type", "1",
            "ladderID", viewModel.ladderId.toString(),
        )
        activity.openStarLink()
    }
}
