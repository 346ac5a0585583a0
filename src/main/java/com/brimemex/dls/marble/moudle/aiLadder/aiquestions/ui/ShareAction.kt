/*
 * Share click handler that passes onBackNavigation a ShareResultCallback built from the same view
 * model and the possibly null activity.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity

internal class ShareAction(
    private val viewModel: QLadderAITestViewModel,
    private val activity: BaseLadderComposeActivity<*>?,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackNavigation(ShareResultCallback(viewModel, activity))
    }
}
