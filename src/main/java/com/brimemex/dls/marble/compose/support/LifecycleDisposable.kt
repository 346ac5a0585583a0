/*
 * Tears down what createLifecycleEffect set up when the effect leaves composition. The composition
 * owner is deactivated, detached and destroyed, then its observer is removed from the host so
 * later host events no longer move it.
 */
package com.brimemex.dls.marble.compose.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import lifecycle.CompositionLifecycleOwner

class LifecycleDisposable(
    private val compositionLifecycleOwner: CompositionLifecycleOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleStateObserver: LifecycleStateObserver
) : DisposableEffectResult {
    override fun dispose() {
        compositionLifecycleOwner.deactivate()
        compositionLifecycleOwner.detach()
        compositionLifecycleOwner.destroy()
        lifecycleOwner.lifecycle.removeObserver(lifecycleStateObserver)
    }
}
