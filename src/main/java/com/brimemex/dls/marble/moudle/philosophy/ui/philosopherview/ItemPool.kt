/*
 * Reuses item holders by keeping a first-in, first-out queue per holder index; take() returns null
 * when the queue for that index is missing or empty.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import android.util.SparseArray
import java.util.LinkedList

internal class ItemPool<T : PhilosopherView.ItemHolder> {

    private val pool = SparseArray<LinkedList<T>>()


    fun take(key: Int): T? {
        return pool[key]?.let { list ->
            if (list.isEmpty()) {
                null
            } else {
                list.removeFirst()
            }
        }
    }

    /**
     * The holder's own index picks its queue, so a recycled holder comes back only from take()
     * called with that same index.
     */
    fun recycle(holder: T) {
        pool[holder.index]?.run {
            add(holder)
        } ?: let {
            pool.put(holder.index, LinkedList<T>().apply {
                add(holder)
            })
        }
    }
}
