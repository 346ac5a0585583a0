package app.homepage.history

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a list of [spanCount] columns: [spacing] between columns (and at the left and right
 * edges with includeEdge), [bottomSpacing] below each item, plus [dividerHeight] reserved under
 * every item but the last for its divider line.
 */
class SpacingItemDecoration private constructor(
    private val spacing: Int,
    private val bottomSpacing: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean,
    private val dividerHeight: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = bottomSpacing + if (last) 0 else dividerHeight
    }

    class Builder {
        private var spacing = 0
        private var bottomSpacing = 0
        private var spanCount = 1
        private var includeEdge = false
        private var dividerHeight = 0

        fun spacing(spacing: Int) = apply { this.spacing = spacing }

        fun bottomSpacing(bottomSpacing: Int) = apply { this.bottomSpacing = bottomSpacing }

        fun spanCount(spanCount: Int) = apply { this.spanCount = spanCount }

        fun includeEdge(includeEdge: Boolean) = apply { this.includeEdge = includeEdge }

        fun dividerHeight(dividerHeight: Int) = apply { this.dividerHeight = dividerHeight }

        fun build() = SpacingItemDecoration(spacing, bottomSpacing, spanCount, includeEdge, dividerHeight)
    }
}
