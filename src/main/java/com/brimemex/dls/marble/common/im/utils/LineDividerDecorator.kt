package com.brimemex.dls.marble.common.im.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [color] under each item of a vertical list, [heightDp] high and inset by
 * [marginStartDp] and [marginEndDp]. With [needLast] false the last item gets no line.
 */
class LineDividerDecorator(
    color: Int,
    heightDp: Float,
    marginStartDp: Float,
    marginEndDp: Float,
    private val needLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val height = dp(heightDp)
    private val marginStart = dp(marginStartDp)
    private val marginEnd = dp(marginEndDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasLine(view, parent)) {
            // At least one pixel, so a 0.5dp line still shows at density 1.
            outRect.bottom = Math.max(1, height.toInt())
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(child, parent)) continue
            val top = child.bottom.toFloat() + child.translationY
            c.drawRect(left, top, right, top + Math.max(1f, height), paint)
        }
    }

    private fun hasLine(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val itemCount = parent.adapter?.itemCount ?: return false
        return needLast || position != itemCount - 1
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
}
