/*
 * A DisposableEffect body that, when the view model's selected index equals this item's index at
 * the time the effect runs, blinks the item's alpha four times: 200 ms up to opaque, then 700 ms
 * down to transparent, about 3.6 seconds in all. After that it resets the selection to -1. The
 * returned result cancels a blink that is still running on dispose and also clears the selection
 * then.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class QItemAlphaEffect(
    private val viewModel: QLadderViewModel,
    private val index: Int,
    private val scope: CoroutineScope,
    private val alpha: Animatable<Float, AnimationVector1D>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        var job: Job? = null
        if (viewModel.selectedIndexState.value == index) {
            job = scope.launch {
                repeat(4) {
                    alpha.animateTo(1f, tween(200))
                    alpha.animateTo(0f, tween(700))
                }
                viewModel.selectedIndexState.value = -1
                // Clearing job after the blink finishes keeps a later dispose from cancelling a
                // finished job or resetting the selection a second time.
                job = null
            }
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                if (null != job) {
                    job?.cancel()
                    viewModel.selectedIndexState.value = -1
                }
            }
        }
    }
}
