/*
 * Adds several features to a base recycler adapter: access to the attached RecyclerView, lookups
 * into data by index, item or predicate, removal with change notifications, and payload-aware
 * binding. The recyclerView property is readable only between onAttachedToRecyclerView and
 * onDetachedFromRecyclerView, which set and clear mRecyclerView. Binds with and without payloads
 * both route to viewBindData overloads that do nothing here, so subclasses override them to draw
 * items.
 */
package com.brimemex.dls.marble.common.im.recyclerview

import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder

abstract class BaseImAdapter<T> : BaseRecyclerAdapter<T>() {

    internal var mRecyclerView: RecyclerView? = null
    /**
     * Throws IllegalStateException while detached; the setter also lets callers replace the
     * reference outside the attach callbacks.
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
        // Returns -1 for a null item, an empty list or an absent item; indexOf matches the first
        // equal element.
        return if (item != null && data.isNotEmpty()) data.indexOf(item) else -1
    }

    fun getItemPositionOrNull(predicate: (T) -> Boolean): Int? {
        return data.firstOrNull(predicate)?.let {
            val position = getItemPosition(it)
            if (position == -1) {
                null
            } else {
                position
            }
        }
    }

    open fun remove(item: T) {
        val position = data.indexOf(item)
        if (position == -1) return
        removeAt(position)
    }

    open fun removeAt(@IntRange(from = 0L) position: Int) {
        // Indexes at or past the end are ignored without any notification.
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position)
        // Passes the new size as the count, so every row after the removed one rebinds with its
        // shifted position.
        notifyItemRangeChanged(position, data.size)
    }

    /**
     * 安全索引, 只在位置有效时执行 safeAction
     */
    fun withSafePosition(item: T?, safeAction: (position: Int) -> Unit) {
        val position = getItemPosition(item)
        if (position != -1) {
            safeAction(position)
        }
    }
    /**
     * 找到符合条件的
     */
    fun getItemOrNull(predicate: (T) -> Boolean): T? {
        return data.firstOrNull(predicate)
    }



    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind through the two-argument overload; otherwise
        // only the payload overload runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            viewBindData(holder, getItemOrNull(position), position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        viewBindData(holder, getItemOrNull(position), position)
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: T?, position: Int) {
        //no-op
    }

    /**
     * payload 刷新
     */
    open fun viewBindData(holder: RecyclerViewHolder?, item: T?, position: Int, payloads: List<Any>) {
        //do nothing
    }

}
