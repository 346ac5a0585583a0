package com.bratelor.dls.marble.baseui.recyclerview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

/**
 * Spacing between the items of a list, optionally painted as a divider line.
 *
 * @param column 1 for a list laid out as a column (the gap goes below each item), 0 for a row
 * (the gap goes after each item).
 * @param row the number of lines the items run in; the items of the last line get no gap.
 * @param lineSize the gap, in dp.
 * @param start the divider's inset from the list's start edge across the gap, in dp.
 * @param end the divider's inset from the list's end edge across the gap, in dp.
 * @param bg the divider colour; transparent leaves the gap unpainted.
 */
class SpacingDecoration @JvmOverloads constructor(
    private val column: Int,
    private val row: Int,
    lineSize: Float,
    start: Float,
    end: Float,
    @ColorInt private val bg: Int = Color.TRANSPARENT,
) : RecyclerView.ItemDecoration() {

    private val gap = ResUtils.dpToPx(lineSize).toInt()
    private val startInset = ResUtils.dpToPx(start).toInt()
    private val endInset = ResUtils.dpToPx(end).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bg }

    private val vertical get() = column == 1

    private fun hasGap(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val lines = row.coerceAtLeast(1)
        val lastLine = if (count % lines == 0) lines else count % lines
        return position != RecyclerView.NO_POSITION && position < count - lastLine
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasGap(parent, view)) return
        if (vertical) outRect.bottom = gap else outRect.right = gap
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(bg) == 0 || gap == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasGap(parent, child)) continue
            if (vertical) {
                val top = child.bottom.toFloat()
                c.drawRect(
                    (parent.paddingLeft + startInset).toFloat(), top,
                    (parent.width - parent.paddingRight - endInset).toFloat(), top + gap, paint
                )
            } else {
                val left = child.right.toFloat()
                c.drawRect(
                    left, (parent.paddingTop + startInset).toFloat(),
                    left + gap, (parent.height - parent.paddingBottom - endInset).toFloat(), paint
                )
            }
        }
    }
}
