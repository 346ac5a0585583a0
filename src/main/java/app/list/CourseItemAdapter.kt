package app.list

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An adapter that follows its page's lifecycle and passes each event on to the observers kept
 * under their keys.
 */
interface CourseItemAdapter : LifecycleEventObserver {

    fun getLifecycleObservers(): SparseArray<Function2<LifecycleOwner, Lifecycle.Event, Boolean>>

    fun addLifecycleObserver(key: Int, observer: Function2<LifecycleOwner, Lifecycle.Event, Boolean>)
}
