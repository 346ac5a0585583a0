/*
 * A RecyclerView decoration that draws a vertical timeline beside each visible row of a
 * CategoryListAdapter. Each row gets a line from its top down past its bottom, plus a filled
 * circle with a smaller dot at its head. Rows whose itemType is 2609 get no marker, and the line
 * is shortened before such a row and at the last visible child. The three paints are set up once
 * in init and reused on every draw.
 */
package com.brimemex.dls.marble.moudle.top100.categorylist.ui

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.R

/**
 * 画时间线
 */
@StabilityInferred(parameters = 0)
class TimelineItemDecoration : RecyclerView.ItemDecoration() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillColor = ResUtils.getColor(R.color.color_EDEDED)
    private val dotColor = ResUtils.getColor(R.color.color_6D6D6D)
    private val lineColor = 0xFFE0E2E7.toInt()

    init {
        fillPaint.apply {
            color = fillColor
            style = Paint.Style.FILL
        }
        dotPaint.apply {
            color = dotColor
            style = Paint.Style.FILL

        }
        linePaint.apply {
            color = lineColor
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val adapter = parent.adapter
        // Item types come from CategoryListAdapter's data, so for any other adapter nothing is
        // drawn.
        if (adapter !is CategoryListAdapter) {
            return
        }
        val data = adapter.data
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Children without an adapter position return NO_POSITION and are skipped.
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && data[position].itemType != 2609) {
                val startY = view.top // 线条开始坐标
                // The line normally extends 17.5dp below the row into the next one. When the next
                // item is type 2609, or this is the last visible child, it is cut back by 22.5dp
                // and ends about 5dp above the row's bottom.
                var endY = view.bottom + ResUtils.dpToPxInt(17.5f)
                if (i < childCount - 1 && position < data.size - 1 && data[position + 1].itemType == 2609) {
                    endY -= ResUtils.dpToPxInt(22.5f)
                } else if (i == childCount - 1) {
                    endY -= ResUtils.dpToPxInt(22.5f)
                }

                val x = view.left + ResUtils.dpToPxInt(9.5f) // 线条x坐标
                // The 8dp-radius circle is centred 8dp below the row top, so its top edge touches
                // that top. It and the 2dp dot are drawn after the line, so they cover it.
                val centerY = startY.toFloat() + ResUtils.dpToPx(8f) // 圆点y坐标

                c.drawLine(x.toFloat(), startY.toFloat(), x.toFloat(), endY.toFloat(), linePaint)
                c.drawCircle(x.toFloat(), centerY, ResUtils.dpToPx(8f), fillPaint)
                c.drawCircle(x.toFloat(), centerY, ResUtils.dpToPx(2f), dotPaint)
            }

        }
    }

}
