/*
 * Adapts viewModel.onAutoPlayFinished() into a Runnable so it can be posted to the UI thread.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

class SpeakFinishedRunnable(
    private val viewModel: AiTestViewModel
) : Runnable {
    override fun run() {
        viewModel.onAutoPlayFinished()
    }
}
