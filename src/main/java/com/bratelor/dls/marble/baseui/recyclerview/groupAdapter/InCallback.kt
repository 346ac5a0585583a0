/*
 * Adapts two lists and caller-supplied lambdas to DiffUtil.Callback: originList holds the
 * adapter's current data, toList holds the incoming list, and each position callback looks up both
 * items and passes them to a lambda. itemSame and contentSame must be set before a diff runs.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class InCallback<T, VH : RecyclerView.ViewHolder, A : RecyclerView.Adapter<VH>>(originList: List<T>) :
    DiffUtil.Callback() {
    /**
     * Filled with a copy of the constructor argument, so later clears and refills leave the
     * caller's list unchanged.
     */
    val originList: MutableList<T> = arrayListOf()
    lateinit var itemSame: (T, T) -> Boolean

    lateinit var contentSame: (T, T) -> Boolean

    var payLoadCreate: ((T, T) -> Any?)? = null

    /**
     * Set before each diff, possibly off the main thread. Reading it before the first set throws.
     */
    @Volatile
    lateinit var toList: List<T>

    var switchData: ((A, List<T>) -> Unit)? = null

    var scope:CoroutineScope? = null

    /**
     * Makes overlapping async diffs run one at a time, so toList and originList are not swapped in
     * the middle of a calculation.
     */
    internal val mutex = Mutex(false)

    init {
        this.originList.addAll(originList)
    }

    override fun getOldListSize(): Int {
        return originList.size
    }

    override fun getNewListSize(): Int {
        return toList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item1 = this.originList.get(oldItemPosition)
        val item2 = this.toList.get(newItemPosition)
        return itemSame.invoke(item1, item2)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item1 = this.originList.get(oldItemPosition)
        val item2 = this.toList.get(newItemPosition)
        return contentSame.invoke(item1, item2)
    }

    /**
     * Returns null when no payload lambda is set, so DiffUtil reports the change without a
     * payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return payLoadCreate?.invoke(
            originList.get(oldItemPosition),
            toList.get(newItemPosition)
        )
    }
}
