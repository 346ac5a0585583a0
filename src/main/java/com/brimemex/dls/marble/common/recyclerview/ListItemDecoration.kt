package com.brimemex.dls.marble.common.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

/** A hairline divider under each item of a vertical list but the last. */
class ListItemDecoration(private val color: Int = 0xFFEEEEEE.toInt()) : RecyclerView.ItemDecoration() {
    private val height = ResUtils.dpToPx(0.5f).toInt().coerceAtLeast(1)
    private val paint = Paint().apply { color = this@ListItemDecoration.color }

    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(view, parent)) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
