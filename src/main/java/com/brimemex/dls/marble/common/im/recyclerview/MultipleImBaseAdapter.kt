/*
 * Mirrors the IM adapter helpers on a single-layout base: it tracks the attached RecyclerView,
 * looks up and removes items with notifications, and splits binding by payload. Full binds pass
 * the whole mDatas list to the base viewBindData rather than one item. Payload binds pass the item
 * at the position to the open payload overload, which does nothing here.
 */
package com.brimemex.dls.marble.common.im.recyclerview

import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter

abstract class MultipleImBaseAdapter<T> : SingleLayoutAdapter<T>() {

    internal var mRecyclerView: RecyclerView? = null
    /**
     * Readable only while attached; otherwise it throws IllegalStateException.
     */
    var recyclerView: RecyclerView
        get() = mRecyclerView ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")
        set(value) {
            mRecyclerView = value
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }


    open fun getItemOrNull(@IntRange(from = 0L) index: Int): T? {
        return data.getOrNull(index)
    }
    open fun getItemPosition(item: T?): Int {
        return if (item != null && data.isNotEmpty()) data.indexOf(item) else -1
    }


    open fun remove(item: T) {
        // Removes the first equal element; an absent item changes nothing.
        val position = data.indexOf(item)
        if (position == -1) return
        removeAt(position)
    }

    open fun removeAt(@IntRange(from = 0L) position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position)
        // The count is the new data size, so every later row rebinds with its shifted position.
        notifyItemRangeChanged(position, data.size)
    }

    /**
     * 安全索引, 只在位置有效时执行 safeAction
     */
    fun withSafePosition(item: T, safeAction: (position: Int) -> Unit) {
        val position = data.indexOf(item)
        // Runs safeAction only when the item is found in data.
        if (position != -1 && position < data.size) safeAction(position)
    }



    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            viewBindData(holder, mDatas, position)
        } else {
            viewBindData(holder, getItemOrNull(position), position, payloads)
        }
    }

    /**
     * payload 刷新
     */
    open fun viewBindData(holder: RecyclerViewHolder?, item: T?, position: Int, payloads: List<Any>) {
        //do nothing
    }
}
