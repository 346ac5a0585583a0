package app.homepage.history

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.R

/**
 * Spacing of a linear list: [spacing] between items along the list (horizontal or vertical),
 * before the first and after the last too with includeEdge; [topPx] above each item; and, in a
 * vertical list, a divider line of [dividerPx] under each item (the last only with showLast),
 * inset by [startPx] and [endPx].
 */
class SpaceItemDecoration private constructor(
    private val spacing: Int,
    private val horizontal: Boolean,
    private val includeEdge: Boolean,
    private val startPx: Int,
    private val endPx: Int,
    private val topPx: Int,
    private val showLast: Boolean,
    private val dividerPx: Int,
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply { color = ResUtils.getColor(R.color.rv_divider_color) }

    private fun isLast(position: Int, parent: RecyclerView) =
        position == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = isLast(position, parent)
        val before = if (position == 0 && includeEdge) spacing else 0
        val after = if (!last || includeEdge) spacing else 0
        if (horizontal) {
            outRect.set(before, topPx, after, 0)
        } else {
            val divider = if (!last || showLast) dividerPx else 0
            outRect.set(0, topPx + before, 0, after + divider)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (horizontal || dividerPx <= 0) return
        val left = parent.paddingLeft + startPx
        val right = parent.width - parent.paddingRight - endPx
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || (isLast(position, parent) && !showLast)) continue
            val top = child.bottom + (if (!isLast(position, parent) || includeEdge) spacing else 0)
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerPx).toFloat(), dividerPaint)
        }
    }

    class Builder {
        private var spacing = 0
        private var horizontal = false
        private var includeEdge = false
        private var startPx = 0
        private var endPx = 0
        private var topPx = 0
        private var showLast = false
        private var dividerPx = 0

        fun setSpacing(spacing: Int) = apply { this.spacing = spacing }
        fun setHorizontal(horizontal: Boolean) = apply { this.horizontal = horizontal }
        fun setIncludeEdge(includeEdge: Boolean) = apply { this.includeEdge = includeEdge }
        fun setStartPx(startPx: Int) = apply { this.startPx = startPx }
        fun setEndPx(endPx: Int) = apply { this.endPx = endPx }
        fun setTopPx(topPx: Int) = apply { this.topPx = topPx }
        fun setShowLast(showLast: Boolean) = apply { this.showLast = showLast }
        fun setDividerPx(dividerPx: Int) = apply { this.dividerPx = dividerPx }

        fun build() = SpaceItemDecoration(spacing, horizontal, includeEdge, startPx, endPx, topPx, showLast, dividerPx)
    }
}
