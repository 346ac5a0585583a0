/*
 * Spaces cards in a RecyclerView by 20dp on each side and draws an 8dp band of the background
 * colour across the full width between consecutive cards. getItemOffsets reserves the band's
 * height inside each item's bottom offset. onDraw paints the band into that reserved gap, just
 * above the next card's 20dp top spacing.
 */
package com.brimemex.dls.marble.moudle.cards

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.view.dpToPx
import app.util.ResUtils
import com.brimemex.dls.marble.R

@StabilityInferred(parameters = 0)
class CardItemDecoration : RecyclerView.ItemDecoration() {
    private val leftSpacing = 20f.dpToPx()
    private val rightSpacing = 20f.dpToPx()
    private val topSpacing = 20f.dpToPx()
    private val bottomSpacing = 20f.dpToPx()
    private val dividerWidth = ResUtils.dpToPx(8.0f)
    private val dividerPaint = Paint().apply {
        color = ResUtils.getColor(R.color.background_color)
        style = Paint.Style.STROKE
        strokeWidth = dividerWidth
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The safe cast gives null for other holders, and null != false is true, so only a
        // CardViewHolder whose visible is false loses its side insets.
        if ((parent.getChildViewHolder(view) as? CardViewHolder)?.visible != false) {
            outRect.left = leftSpacing
            outRect.right = rightSpacing
        }
        outRect.top = topSpacing
        outRect.bottom = bottomSpacing + dividerWidth.toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val parentWidth = parent.width.toFloat()
        for (index in (0 until childCount)) {
            val childView = parent.getChildAt(index)
            val childAdapterPosition: Int = parent.getChildAdapterPosition(childView)
            // The first card has nothing above it, so it gets no divider.
            if (childAdapterPosition == 0) continue
            // The stroke is centred on y. With top at 300px, topSpacing of 60px and a divider of
            // 24px, y is 228 and the band fills 216 to 240px.
            val y = childView.top - topSpacing - (dividerWidth / 2)
            c.drawLine(0f, y, parentWidth, y, dividerPaint)
        }

    }
}
