/*
 * Mirrors a host's lifecycle onto a CompositionLifecycleOwner by mapping each callback to the
 * state the host then holds. For example, a host going to the background fires onPause then
 * onStop, which moves the owner to STARTED and then CREATED.
 */
package com.brimemex.dls.marble.compose.support

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import lifecycle.CompositionLifecycleOwner

class LifecycleStateObserver(
    private val compositionLifecycleOwner: CompositionLifecycleOwner
) : DefaultLifecycleObserver {
    /**
     * There is no onCreate or onDestroy mapping here; the owner is destroyed by
     * LifecycleDisposable instead.
     */
    override fun onPause(owner: LifecycleOwner) {
        compositionLifecycleOwner.moveToState(Lifecycle.State.STARTED)
    }

    override fun onResume(owner: LifecycleOwner) {
        compositionLifecycleOwner.moveToState(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        compositionLifecycleOwner.moveToState(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        compositionLifecycleOwner.moveToState(Lifecycle.State.CREATED)
    }
}
