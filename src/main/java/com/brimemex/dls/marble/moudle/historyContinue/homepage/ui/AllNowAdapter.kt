/*
 * Base RecyclerView adapter whose subclasses supply the layout and view type for each item, with
 * every row wrapped in the plain ItemViewHolder. Items arrive through setItems with no
 * notification, append, which notifies an inserted range, or the suspending refresh. Refresh diffs
 * off the main thread, then swaps the list and dispatches updates on the main thread.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AllNowAdapter<ITEM> : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Null until the first load, and both refresh and append treat null as a first load and notify
     * a full data set change.
     */
    private var items: MutableList<ITEM>? = null

    fun setItems(items: MutableList<ITEM>?) {
        this.items = items
    }

    fun getItems(): MutableList<ITEM>? {
        return items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        // -1 stands for a null element or a missing list.
        return if (item != null) getViewType(item) else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(inflater.inflate(getItemLayout(parent, viewType), parent, false))
    }

    /**
     * 刷新数据，返回第一个发生变化的位置
     */
    suspend fun refresh(items: List<ITEM>): Int {

        //第一次加载时直接设置数据，否则计算差异后刷新
        val oldItems = this.items
        if (oldItems == null) {
            this.items = items.toMutableList()
            notifyDataSetChanged()
            return 0
        }

        // Copied before the swap, so the scan below compares against the previous contents.
        val old = oldItems.toList()
        val result = withContext(Dispatchers.Default) {
            // Passing true lets DiffUtil also report moves.
            DiffUtil.calculateDiff(ItemDiffCallback(oldItems, items), true)
        }
        withContext(Dispatchers.Main) {
            setItems(items.toMutableList())
            result.dispatchUpdatesTo(this@AllNowAdapter)
        }

        // For example, old [a,b,c] and new [a,b] find no mismatch, so old.size > new.size returns
        // 2, while new [a,x] returns 1.
        val new = this.items!!
        for (i in new.indices) {
            //如果结果不一样，说明删掉了，修改，或者顺移之类的
            if (old.size <= i || old[i] != new[i]) {
                return i
            }
        }
        return if (old.size > new.size) new.size else 0
    }

    open fun <D> onResult(o: D?) {
    }

    fun append(items: List<ITEM>) {
        if (this.items != null) {
            // New items go into the existing list, so the inserted range starts right after its
            // current last position.
            val startPosition = this.items!!.size
            this.items!!.addAll(items)
            notifyItemRangeInserted(startPosition, items.size)
        } else {
            this.items = items.toMutableList()
            notifyDataSetChanged()
        }
    }

    abstract fun getItemLayout(parent: ViewGroup, viewType: Int): Int

    abstract fun getViewType(item: ITEM): Int

}
