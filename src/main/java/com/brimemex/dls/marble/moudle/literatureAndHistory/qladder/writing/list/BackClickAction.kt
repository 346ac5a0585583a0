/*
 * Back button handler: invoking it forwards a back press to the activity's back dispatcher, as a
 * system back would.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

/**
 * 返回按钮的action
 */
internal class BackClickAction(
    private val activity: QLadderPicWritingActivity
) : () -> Unit {
    override fun invoke() {
        goBack()
    }

    private fun goBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
