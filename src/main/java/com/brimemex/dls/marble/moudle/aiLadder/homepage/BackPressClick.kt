/*
 * Routes a click through the activity's back dispatcher, so it behaves like a system back press.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

class BackPressClick(
    private val activity: AILadderHomePageActivity,
) : () -> Unit {
    private fun onBackClick() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun invoke() {
        onBackClick()
    }
}
