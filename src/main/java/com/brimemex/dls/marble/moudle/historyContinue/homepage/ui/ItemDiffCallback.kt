/*
 * Tells DiffUtil that two entries are the same item when they are equal. Because
 * areContentsTheSame always returns true, matched items never get change notifications, only
 * inserts, removals and moves.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<ITEM>(
    private val oldItems: List<ITEM>,
    private val newItems: List<ITEM>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
}
