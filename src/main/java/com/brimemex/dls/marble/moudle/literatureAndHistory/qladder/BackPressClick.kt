package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

/**
 * Click handler that sends a tap through the activity's back-press dispatcher, so any registered
 * back callbacks run.
 */
class BackPressClick(private val activity: QLadderHomePageActivity) : () -> Unit {
    fun closeActivity() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun invoke() {
        closeActivity()
    }
}
