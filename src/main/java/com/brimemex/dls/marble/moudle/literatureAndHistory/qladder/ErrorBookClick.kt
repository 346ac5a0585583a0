/*
 * Click handler that reports the errorEntry item tagged with the ladder id, then starts
 * WSWrongBookActivity for that same ladder from the given activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WSWrongBookActivity

class ErrorBookClick(
    private val viewModel: QLadderViewModel,
    private val activity: QLadderHomePageActivity
) : () -> Unit {
    fun openErrorBook() {
        AnalysisApi.trackItem("", "errorEntry", "ladderID", viewModel.ladderId.toString())
        WSWrongBookActivity.actionStart(activity, viewModel.ladderId)
    }

    override fun invoke() {
        openErrorBook()
    }
}
