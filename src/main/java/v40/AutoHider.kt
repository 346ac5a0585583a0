package v40

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The delayed hide step posted to a view: runs [hide] unless the owner's lifecycle is already destroyed.
 */
class AutoHider(private val lifecycleOwner: LifecycleOwner, private val hide: () -> Unit) : Runnable {
    override fun run() {
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            hide()
        }
    }
}
