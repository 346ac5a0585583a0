/*
 * Click handler that logs a ladderContentOutline analytics event carrying the ladder ID. It then
 * opens a full-screen, immersive web page for that ladder.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import app.core.ServerUrls
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

// 点击知识范围
class OpenPointsListAction(
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity
) : Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem(
            "",
            "ladderContentOutline",
            "ladderID", viewModel.ladderId.toString(),
        )
        // The URL is the second mobile site base URL, then the pointslistnew path, then the ladder
        // ID. For example, ladder 42 gives a URL ending in /wenshiladder/pointslistnew/42.
        H5Builder.from(this.activity)
            .url(ServerUrls.getInstance().mobileSiteBaseUrl2 + "/wenshiladder/pointslistnew/" + this.viewModel.ladderId)
            .fullScreen(true)
            .immersive(true)
            .start()
    }
}
