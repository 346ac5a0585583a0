package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle for a piece of composition: it follows the host's states (given by [moveToState])
 * only while attached and active, falls back to CREATED when deactivated and ends DESTROYED.
 */
class CompositionLifecycleOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    private var targetState = Lifecycle.State.CREATED
    private var attached = false
    private var active = false

    override val lifecycle: Lifecycle get() = registry

    fun attach() {
        attached = true
        if (registry.currentState == Lifecycle.State.INITIALIZED) {
            registry.currentState = Lifecycle.State.CREATED
        }
    }

    fun activate() {
        active = true
        apply()
    }

    /** The host's state; applied now if attached and active, else when activated. */
    fun moveToState(state: Lifecycle.State) {
        targetState = state
        apply()
    }

    fun deactivate() {
        active = false
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.currentState = Lifecycle.State.CREATED
        }
    }

    fun detach() {
        attached = false
    }

    fun destroy() {
        if (registry.currentState != Lifecycle.State.INITIALIZED && registry.currentState != Lifecycle.State.DESTROYED) {
            registry.currentState = Lifecycle.State.DESTROYED
        }
    }

    private fun apply() {
        if (!attached || !active || registry.currentState == Lifecycle.State.DESTROYED) return
        if (targetState != Lifecycle.State.DESTROYED && targetState != Lifecycle.State.INITIALIZED) {
            registry.currentState = targetState
        }
    }
}
