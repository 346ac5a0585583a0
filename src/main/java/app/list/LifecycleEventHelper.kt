/*
 * Receives the lifecycle events that BaseItemModel.onStateChanged forwards for each item model.
 */
package app.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object LifecycleEventHelper {
    fun onLifecycleEvent(item: LifecycleEventObserver,source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
