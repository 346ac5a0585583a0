/*
 * Closes the scene popup: it sets the view model's actionTrigger to 2, which resetSceneCoroutine
 * acts on, and tracks a close event with the ladder id.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

internal class ClosePopupAction(private val viewModel: QLadderAITestViewModel): () -> Unit {
    override fun invoke() {
        viewModel.actionTrigger.intValue = 2
        viewModel.trackEvent("scenePopup", "close", false, "ladderID", viewModel.ladderId.toString())
    }
}
