/*
 * Callback that sends a back action through the activity's OnBackPressedDispatcher, so any
 * registered back callbacks handle it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

class NavigateBackAction(private val activity: AiTestActivity) : () -> Unit {

    fun navigateBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun invoke() {
        navigateBack()
    }
}
