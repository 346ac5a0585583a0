/*
 * Wires an adapter into a RecyclerView in one call, installing a vertical LinearLayoutManager when
 * none is given, and subscribes CourseItemAdapter adapters to the context's lifecycle.
 */
package app.list

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

//<editor-fold desc="wrap">
/**
 * 替代标准设置
 * 1:无需创建layoutManager,使用默认值
 * 2:内部设置了adapter
 *
 */
fun RecyclerView.Adapter<*>.attachAdapter(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager? = null
): RecyclerView.Adapter<*> {
    recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = this
    //处理lifecycle
    if (this is CourseItemAdapter) {
        // A context that is not itself a LifecycleOwner gives null here, so no lifecycle observer
        // is added.
        val lifecycleOwner = recyclerView.context as? LifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(this)
    }
    return this
}

//</editor-fold>
