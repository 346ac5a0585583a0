package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: [spacing] between columns, [verticalSpacing] between rows and [edge] at the left
 * and right of each row; every cell gets the same share of the row's horizontal space.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val verticalSpacing: Int,
    private val edge: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Horizontal space each cell carries in total.
        val perItem = (2 * edge + (spanCount - 1) * spacing) / spanCount
        outRect.left = edge + column * (spacing - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }
}
