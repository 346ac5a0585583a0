/*
 * Extension helpers that cast the layout manager to LinearLayoutManager, so they throw
 * ClassCastException with any other manager.
 */
package app.recycler.index

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDecorationIfNone(decoration: RecyclerView.ItemDecoration) {
    // Counts any decoration, not this one, so a list that already has a different decoration gets
    // nothing added.
    if (itemDecorationCount == 0) {
        addItemDecoration(decoration)
    }
}

fun RecyclerView.scrollToOffset(position: Int, offset: Int) {
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
}

fun RecyclerView.scrollToOffsetAndRefresh(position: Int, offset: Int) {
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    // Rebinds every item so that rows are redrawn without a data change.
    adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
}


fun RecyclerView.smoothScrollToPositionTop(position: Int) {
    //将指定的position置顶
    val manager = layoutManager as LinearLayoutManager
    val smoothScroller = SnapSmoothScroller(context)
    smoothScroller.targetPosition = position
    manager.startSmoothScroll(smoothScroller)
}
