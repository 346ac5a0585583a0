package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontal] pixels between neighbouring columns and [vertical] pixels between rows (of a
 * grid, or of a linear list along its orientation). Nothing at the outer edges.
 */
class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = lm.spanCount
                val column = position % spanCount
                outRect.left = column * horizontal / spanCount
                outRect.right = horizontal - (column + 1) * horizontal / spanCount
                if (position >= spanCount) outRect.top = vertical
            }
            is LinearLayoutManager -> if (position > 0) {
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal else outRect.top = vertical
            }
        }
    }
}
