/*
 * Click handler that first logs a myPicture analytics event tagged with the ladder ID. It then
 * opens the collection screen for that same ladder, so the event is sent before navigation starts.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsCollectionActivity

class OpenCollectionAction(
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem(
            "",
            "myPicture",
            "ladderID", viewModel.ladderId.toString(),
        )
        WsCollectionActivity.start(activity, viewModel.ladderId)
    }
}
