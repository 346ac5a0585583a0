/*
 * Draws a thin horizontal divider across each visible card in a RecyclerView, inset 16dp from both
 * sides and painted over the item content. The paint is set up once per instance, and the insets
 * are computed once for all instances. Each draw pass walks the children that are currently laid
 * out and draws at each qualifying child's bottom edge.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.recommend

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import app.util.ResUtils

/**
 * 基于【卡片】的分割线，绘制在卡片之上
 */
class CardDividerDecoration : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint()

    companion object {
        //分割线左右边距
        val dividerInset = ResUtils.dpToPx(16f).toFloat()
        val dividerWidth = ResUtils.dpToPx(0.5f).toFloat()
    }

    init {
        dividerPaint.color = 0xFFE9EDEF.toInt()
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.strokeWidth = dividerWidth
        dividerPaint.isAntiAlias = true
        dividerPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childSize = parent.childCount
        val cardStartX = dividerInset
        val cardEndX = parent.width - dividerInset

        //不渲染最后一个的分割线
        for (index in 0 until childSize - 1) {
            val childView = parent.getChildAt(index)
            val cardViewHolder = parent.getChildViewHolder(childView)
            // Only rows whose holder is a CardViewHolder with visible set get a divider; any other
            // holder type counts as hidden. With zero or one child, the loop range is empty and
            // nothing is drawn.
            val isCardShown = if (cardViewHolder is CardViewHolder) {
                cardViewHolder.visible
            } else false
            // The child's bottom is in parent coordinates, so the line sits on the seam with the
            // next row; a child ending at y=300 gets a line from x=inset to width-inset at y=300.
            val cardHeight = childView.bottom.toFloat()
            if (isCardShown) {
                c.drawLine(cardStartX, cardHeight, cardEndX, cardHeight, dividerPaint)
            }
        }
    }
}
