/*
 * Draws the vertical timeline of a WarTreeAdapter list. For each attached row whose WarningItem is
 * a content, loading, error or empty item, onDraw draws a line from the row's dot point to the
 * same point one row height lower. Items with no next level also get a filled dot. Of the layout
 * insets, only the left one is set here.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import data.warning.WarningItem
import app.recycler.ItemType
import war.ui.WarTreeAdapter

/**
 * 时间轴竖向连线
 */
class WarItemDecoration : RecyclerView.ItemDecoration() {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG) // 连线画笔
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 端点画笔
    private var topMargin = ResUtils.dpToPx(5f) // 垂直偏移量
    private var lineInset = ResUtils.dpToPx(9f) // 竖线起点的水平偏移量
    private var dotRadius = ResUtils.dpToPx(4f) // 端点半径
    private var strokeWidth = ResUtils.dpToPx(1f) // 连线的宽度

    init {
        linePaint.apply {
            this.strokeWidth = this@WarItemDecoration.strokeWidth
            style = Paint.Style.STROKE
            color = Color.parseColor("#66FFFFFF") // 连线颜色
        }

        dotPaint.apply {
            this.strokeWidth = this@WarItemDecoration.strokeWidth
            style = Paint.Style.FILL
            color = Color.parseColor("#FF999999") // 端点颜色
        }
    }

    /**
     * Rows of any other item type, including the period items checked below, get neither a line
     * nor a dot.
     */
    private fun isDisplayableItem(item: WarningItem): Boolean {
        return item.itemType == ItemType.TYPE_CONTENT || // 正常的列表节点
                item.itemType == ItemType.TYPE_LOADING || // 加载中节点
                item.itemType == ItemType.TYPE_ERROR || // 加载出错节点
                item.itemType == ItemType.TYPE_EMPTY // 加载成功但内容为空
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = ResUtils.dpToPx(0f).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            // The pass stops at the first child whose position is outside the data, and children
            // are read in layout order.
            if (pos >= (parent.adapter as WarTreeAdapter).data.size) return
            val itemData: WarningItem = (parent.adapter as WarTreeAdapter).data[pos] as WarningItem

            // These are vertical coordinates. At 1 px per dp, a row with top 200 and height 80
            // gives a line from 209 to 289, because topMargin 5 plus dotRadius 4 equals 9.
            val sx = child.top + topMargin + dotRadius
            val ex = sx + child.height
            val ox = lineInset + dotRadius
            val ax = lineInset + dotRadius
            if (isDisplayableItem(itemData)) {
                // The last data item has no following row to join, so its tail is omitted. This
                // check also keeps pos + 1 inside the list.
                val showTail = pos < (parent.adapter as WarTreeAdapter).data.size - 1

                if (showTail) {
                    // No line is drawn into a TYPE_PERIOD item, so each period begins a new
                    // segment.
                    if (((parent.adapter as WarTreeAdapter).data[pos + 1] as WarningItem).itemType != WarningItem.TYPE_PERIOD) {
                        c.drawLine(ox, sx, ox, ex, linePaint)
                    }
                }

                // Leaf items get a dot over the line start, while items with a next level show
                // only the line.
                if (!itemData.isHasNextLevel) {
                    c.drawCircle(ax, sx, dotRadius, dotPaint)
                }
            }
        }
    }
}
