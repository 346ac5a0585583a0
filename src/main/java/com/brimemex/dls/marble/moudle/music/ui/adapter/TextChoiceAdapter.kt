/*
 * Shows a list of strings with at most one selected entry and lets subclasses style selected and
 * unselected rows. A lazily created AdapterSelectionTracker holds the selected index. Each bind
 * compares the row position with that index to pick a style, and a click selects the row and then
 * invokes the tracker's listener with that position.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import app.music.ui2.AdapterSelectionTracker

abstract class TextChoiceAdapter(layoutId: Int) : PreloadingRecyclerAdapter<String>(layoutId) {

    val selector by lazy {
        // Items are located with indexOf, so duplicate strings resolve to the earliest position.
        AdapterSelectionTracker<String>(this) { data.indexOf(it) }
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: String, position: Int) {
        holder.setTextVisible(R.id.tv_name, item)

        // 根据是否选中来绑定不同的样式
        if (position == selector.selectedIndex) {
            bindSelected(holder, item, position)
        } else {
            bindUnselected(holder, item, position)
        }

        holder.setOnClickListener {
            // 选中此项
            selector.select(position)

            // 通知选中的监听器
            selector.selectionListener?.invoke(position)
        }
    }

    /**
     * 绑定选中时的效果
     */
    abstract fun bindSelected(holder: RecyclerViewHolder, item: String, position: Int)

    /**
     * 绑定非选中时的效果
     */
    abstract fun bindUnselected(holder: RecyclerViewHolder, item: String, position: Int)
}
