/*
 * A suspending step that forces a view model refresh through the activity and discards any
 * exception the refresh throws.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

/**
 * onFragmentDestroyed 后的协程块。
 */
class OnFragmentDestroyedCoroutine(
    private val activity: AiLadderCloneUserVoiceSelectActivity,
) {
    suspend fun invoke() {
        runCatching { activity.viewModel.refresh(forceRefresh = true) }
    }
}
