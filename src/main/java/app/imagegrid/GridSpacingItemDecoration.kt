/*
 * Adds spacing between cells of a GridLayoutManager list. Each cell gets left and right insets by
 * its column, plus a bottom inset unless it is among the last spanCount adapter positions. Views
 * under any other layout manager get no offsets.
 */
package app.imagegrid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

class GridSpacingItemDecoration(val spacing: Int = ResUtils.dpToPxInt(2.5F)) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams
        val layoutManager = parent.layoutManager

        if (lp is GridLayoutManager.LayoutParams && layoutManager is GridLayoutManager) {
            val spanIndex = lp.spanIndex
            val spanCount = layoutManager.spanCount
            // 每列的间隔 : spacing * (spanCount - 1) / spanCount, 边缘需要减去一半，即 spacing * (spanCount - 1) / spanCount / 2
            val edgeSpacing = (spacing * (spanCount - 1) / spanCount / 2)
            // Only the last spanCount adapter positions lose bottom spacing, even when the final
            // row is not full.
            val bottom =
                if (parent.getChildAdapterPosition(view) < layoutManager.itemCount - spanCount) spacing else 0

            val left = when (spanIndex) {
                // With one span, index 0 hits this branch and edgeSpacing is 0, so no horizontal
                // insets apply.
                0 -> 0
                spanCount - 1 -> edgeSpacing * 2  // 最后一列，需要加回一半边缘的空间
                else -> edgeSpacing
            }
            val right = when (spanIndex) {
                0 -> edgeSpacing * 2
                spanCount - 1 -> 0
                else -> edgeSpacing
            }
            outRect.set(left, 0, right, bottom)

        }
    }

}
