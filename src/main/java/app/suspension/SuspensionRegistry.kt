/*
 * Keeps at most one SuspensionView per runtime class; registering another instance of the same
 * class replaces the earlier one.
 */
package app.suspension

import com.brimemex.dls.marble.moudle.suspension.SuspensionView

/**
 * SuspensionView registry.
 *
 * @see SuspensionManager
 */
object SuspensionRegistry {
    private val suspensionViews = HashMap<Class<out SuspensionView>, SuspensionView>()

    fun register(view: SuspensionView) {
        suspensionViews[view::class.java] = view
    }

    /**
     * Both getters return live views of the map, so they change as views are registered or
     * removed.
     */
    fun getViewClasses(): Collection<Class<out SuspensionView>> = suspensionViews.keys
    fun getViews(): Collection<SuspensionView> = suspensionViews.values

    fun findView(clazz: Class<out SuspensionView>): SuspensionView? {
        return suspensionViews[clazz]
    }

    fun unregister(clazz: Class<out SuspensionView>) {
        suspensionViews.remove(clazz)
    }
}
