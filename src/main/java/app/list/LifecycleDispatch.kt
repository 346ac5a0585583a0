/*
 * Stores and runs the keyed lifecycle observers held on a CourseItemAdapter, which
 * LifecycleItemAdapter registers and dispatches through here.
 */
package app.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.size

object LifecycleDispatch {
    fun dispatchLifecycleEvent(recyclerView: CourseItemAdapter, source: LifecycleOwner, event: Lifecycle.Event) {
        for (i in 0 until recyclerView.getLifecycleObservers().size) {
            val observer = recyclerView.getLifecycleObservers().valueAt(i)
            observer.invoke(source, event)
        }

        // Observers still receive ON_DESTROY before the whole set is dropped, and their Boolean
        // results are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            recyclerView.getLifecycleObservers().clear()
        }
    }

    fun addObserver(
        recyclerView: CourseItemAdapter,
        key: Int,
        observer: Function2<LifecycleOwner, Lifecycle.Event, Boolean>
    ) {
        // A key already present keeps its first observer, and later registrations under it are
        // ignored.
        if (recyclerView.getLifecycleObservers().indexOfKey(key) < 0) {
            recyclerView.getLifecycleObservers().put(key, observer)
        }
    }
}
