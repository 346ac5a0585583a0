/*
 * Logs a starCurrency analytics event with type 2 and the ladder ID, then calls the activity's
 * openStarLink. It differs from the two coin actions only in that type value.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class SpendStarCurrencyAction(
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem(
            "",
            "starCurrency",
            "type", "2",
            "ladderID", viewModel.ladderId.toString(),
        )
        activity.openStarLink()
    }
}
