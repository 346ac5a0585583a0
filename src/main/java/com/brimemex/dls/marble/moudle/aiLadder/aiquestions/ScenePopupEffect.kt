package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ScenePopupEffect(
    private val activity: QLadderAITestActivity,
    private val viewModel: QLadderAITestViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Runs on the activity's lifecycleScope and is cancelled when the popup is disposed, so a
        // popup closed within 200 ms does not report its open after its close.
        val showJob = activity.lifecycleScope.launch {
            ScenePopupShowCoroutine(viewModel).invoke()
        }
        // The returned object reports the close on dispose.
        val closeReport = ScenePopupDisposable(viewModel)
        return scope.onDispose {
            showJob.cancel()
            closeReport.dispose()
        }
    }
}
