/*
 * Logs a starCurrency event of type 1 with the ladder ID, then opens the star link through the
 * activity. StarCurrencyCoinAltAction runs the same steps with the same parameters.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class StarCurrencyCoinAction(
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
