/*
 * Inserts items at the head of an IM adapter's list and scrolls to them. Both helpers need the
 * recycler view's layout manager to be a LinearLayoutManager, or the cast throws.
 */
package com.brimemex.dls.marble.common.im.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.common.im.recyclerview.MultipleImBaseAdapter

/**
 * 添加到列表首部，如果上方item是可见的，就自动上移
 * @param t T
 */
fun <T> MultipleImBaseAdapter<T>.addAndScroll2TopOrNot(t: T) {
    insertItem(0, t)
    val firstCompletelyVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    // The list jumps to the top only when the first fully visible position is below 5. This
    // includes -1, when no item is fully visible. A user who is reading item 12 is left in place.
    if (firstCompletelyVisibleItemPosition < 5) {
        // The 100 ms delay lets the insert be laid out before the jump.
        recyclerView.postDelayed({
            recyclerView.scrollToPosition(0)
        }, 100)
    }
}

/**
 * 添加到首部并且自动上移
 * @param t T
 */
fun <T> MultipleImBaseAdapter<T>.addToStartAndScroll(t: T) {
    insertItem(0, t)
    // Unlike the helper above, this always scrolls, and it animates.
    recyclerView.smoothScrollToPosition(0)
}
