/*
 * Measures and lays out every adapter item offscreen at the RecyclerView's current measured width,
 * then passes each bound holder and its position to infoGetter and stores the results in items, in
 * adapter order. Holders are reused between items through a private pool keyed by view type, so a
 * holder handed to infoGetter is rebound for a later item afterwards.
 */
package app.psychology.history

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 预先测量，并获取测量后的Item的信息
 */
class ItemInfoCollector<T>(private val infoGetter: (RecyclerView, RecyclerView.ViewHolder, Int)-> T) {
    private val recycledPool = RecyclerView.RecycledViewPool()
    val items: ArrayList<T> = ArrayList()
    fun collectInfo(rv: RecyclerView) {
        // Cleared first so each index of items matches an adapter position; with no adapter, items
        // stays empty.
        items.clear()
        val adapter = rv.adapter ?: return
        for (i in 0 until adapter.itemCount) {
            // 创建 Item
            val type = adapter.getItemViewType(i)
            val viewHolder = recycledPool.getRecycledView(type) ?: adapter.createViewHolder(rv, type)
            // 绑定数据
            adapter.bindViewHolder(viewHolder, i)
            // 测量宽度，高度由内容撑开
            val itemView = viewHolder.itemView
            // Width is exact, so rv must already be measured (a measuredWidth of 0 gives
            // zero-width items); the unspecified height lets each item take its content height.
            itemView.measure(
                View.MeasureSpec.makeMeasureSpec(rv.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // 布局
            itemView.layout(
                rv.paddingStart + ((itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0),
                0,
                rv.measuredWidth - rv.paddingEnd - ((itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0),
                viewHolder.itemView.measuredHeight)
            // 采集信息
            items.add(infoGetter(rv, viewHolder, i))
            // 重用
            recycledPool.putRecycledView(viewHolder)
        }
    }
}
