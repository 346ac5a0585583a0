/*
 * Draws a grey vertical timeline line beside each visible row of a CardListAdapter feed, leaving
 * out rows whose card is a period card. onDraw reads the card for each attached child from the
 * adapter's data by adapter position, so it works only with that adapter type.
 */
package app.cards

import app.util.ResUtils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.religion.model.CardType
import app.religion.model.FeedEntry
import app.religion.model.TreeNode

class TimelineItemDecoration : RecyclerView.ItemDecoration() {
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = ResUtils.dpToPx(1f)

    init {
        linePaint.strokeWidth = strokeWidth
        linePaint.style = Paint.Style.STROKE
        linePaint.color = Color.parseColor("#D5D5D5")
        dotPaint.strokeWidth = strokeWidth
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = Color.parseColor("#FF999999")
    }

    private fun isPeriodCard(node: TreeNode<FeedEntry>) = node.cardType ==CardType.TYPE_PERIOD

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adds no left inset, so the line at 12dp lies inside the row itself.
        outRect.left = ResUtils.dpToPx(0f).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            parent.getChildAdapterPosition(child).apply {
                if (this == RecyclerView.NO_POSITION) return@apply
                // The adapter must be a CardListAdapter of TreeNode<FeedEntry>, or this cast
                // throws.
                val adapter = parent.adapter as CardListAdapter<TreeNode<FeedEntry>, FeedEntry>
                // This return leaves onDraw entirely, not just this child, so later children are
                // not drawn in that frame.
                if (this >= adapter.data.size) return
                val card = adapter.data[this]
                val topY = child.top + ResUtils.dpToPx(21f)
                // The line starts 21dp below the row top and ends 4dp below its bottom, so lines
                // of consecutive rows join: at density 1 with top 100 and height 200 it runs from
                // 121 to 304.
                val bottomY = child.height + topY - ResUtils.dpToPx(17f)
                val left = ResUtils.dpToPx(12f)
                if (!isPeriodCard(card)) {
                    c.drawLine(left, topY, left, bottomY, linePaint)
                }
            }
        }
    }
}
