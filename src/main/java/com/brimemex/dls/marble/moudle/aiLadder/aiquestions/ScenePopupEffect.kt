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
        // Runs on the activity's lifecycleScope, so disposing the popup does not cancel it. A
        // popup closed within 200 ms can report its close before its open.
        activity.lifecycleScope.launch {
            ScenePopupShowCoroutine(viewModel).invoke()
        }
        // The returned object reports the close on dispose.
        return ScenePopupDisposable(viewModel)
    }
}
