/*
 * Click handler that logs an analytics event carrying the ladder id and then opens the related
 * link from the current navigation progress.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import app.question2.NavigateProgress
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackItem

class OpenRelatedLinkAction(
    private val viewModel: QLadderViewModel,
    private val state: State<NavigateProgress?>
) :
    () -> Unit {

    private  fun openRelatedLink() {
        AnalysisApi.trackItem("", "interactiveLearning", "ladderID", viewModel.ladderId.toString())
        // The state is read at click time, so the newest progress is used. If the progress or its
        // relatedRLinkUrl is null, only the tracking call runs.
        val progress = state.value
        progress?.relatedRLinkUrl?.handleLink()
    }

    override fun invoke() {
        openRelatedLink()
    }

}
