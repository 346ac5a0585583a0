/*
 * Callback that takes portfolio detail data and a mode string. It always logs a share click first,
 * then opens the share dialog on the activity when one is present.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.showShareDialog

internal class ShareResultCallback(
    private val viewModel: QLadderAITestViewModel,
    private val activity: BaseLadderComposeActivity<*>?,
) : (AIPortfolioDetailViewModel.DetailUI, String) -> Unit {
    override fun invoke(data: AIPortfolioDetailViewModel.DetailUI, mode: String) {
        viewModel.trackClick("share", true)
        // With a null activity, only the click is logged and no dialog is shown.
        if (activity != null) {
            activity.showShareDialog(data, mode)
        }
    }
}
