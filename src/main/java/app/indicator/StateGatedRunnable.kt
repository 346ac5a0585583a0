/*
 * Wraps a Runnable so that it runs only while a weakly held LifecycleOwner has reached at least
 * afterState.
 */
package app.indicator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * 状态门限回调
 */
class StateGatedRunnable(
    owner: LifecycleOwner? = null,
    private val afterState: Lifecycle.State = Lifecycle.State.STARTED,
    private val action: Runnable?

) : Runnable {

    private val ownerRef = WeakReference(owner)

    override fun run() {
        // A null or collected owner makes this expression null rather than false, so the action
        // still runs.
        if (ownerRef.get()?.lifecycle?.currentState?.isAtLeast(afterState) == false) {
            return
        }
        action?.run()
    }
}
