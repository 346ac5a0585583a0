/*
 * Draws a timeline connector behind the visible rows of a RecyclerView whose adapter is a
 * WarTimelineAdapter. onDraw walks the attached children and maps each one to its adapter
 * position. It reads the TimeAxisNode at that position, and for nodes of type 2 or 3 it draws a
 * vertical line down toward the next row and, in some cases, a dot.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import timeaxis.node.TimeAxisNode
import war.ui.WarTimelineAdapter

/**
 * 上下节点连线分割线
 */
class NodeListItemDecoration : RecyclerView.ItemDecoration() {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sizes are converted from dp once, at construction. The dot centre sits topMargin + dotRadius
     * below the row top and lineInset + dotRadius from the canvas's left edge.
     */
    private var topMargin = ResUtils.dpToPx(5f)
    private var lineInset = ResUtils.dpToPx(9f)
    private var dotRadius = ResUtils.dpToPx(4f)
    private var strokeWidth = ResUtils.dpToPx(1f)

    init {
        linePaint.apply {
            this.strokeWidth = this@NodeListItemDecoration.strokeWidth
            style = Paint.Style.STROKE
            color = Color.parseColor("#66FFFFFF")
        }
        dotPaint.apply {
            this.strokeWidth = this@NodeListItemDecoration.strokeWidth
            style = Paint.Style.FILL
            color = Color.parseColor("#FF999999")
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the left inset is assigned; the base call has already cleared the other sides.
        outRect.left = ResUtils.dpToPx(0f).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            // A position past the end of the adapter data ends the whole pass, so no later child
            // is decorated.
            if (pos >= (parent.adapter as WarTimelineAdapter).data.size) return
            val itemData: TimeAxisNode =
                (parent.adapter as WarTimelineAdapter).data[pos] as TimeAxisNode
            // sx and ex are vertical coordinates. At 1 px per dp, a row with top 100 and height 60
            // gives a line from 109 to 169, the same point on the row below.
            val sx = child.top + topMargin + dotRadius
            val ex = sx + child.height
            val ox = lineInset + dotRadius
            val ax = lineInset + dotRadius
            if (itemData.type == 2 || itemData.type == 3) {
                if (pos < (parent.adapter as WarTimelineAdapter).data.size - 1)
                    // The line is skipped for the last node and when the next node has type 1, so
                    // the connector breaks before such a node.
                    if (((parent.adapter as WarTimelineAdapter).data[pos + 1] as TimeAxisNode).type != 1) {
                        c.drawLine(ox, sx, ox, ex, linePaint)
                    }
                // The dot is drawn over the line start only when the status is 10.
                if (itemData.status == 10) {
                    c.drawCircle(ax, sx, dotRadius, dotPaint)
                }
            }
        }
    }

}
