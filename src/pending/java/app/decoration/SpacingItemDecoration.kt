package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [gap] pixels between neighbouring items: between the columns of a grid, or between the
 * items of a linear list along its orientation. Nothing at the outer edges.
 */
class SpacingItemDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = lm.spanCount
                val column = position % spanCount
                outRect.left = column * gap / spanCount
                outRect.right = gap - (column + 1) * gap / spanCount
            }
            is LinearLayoutManager -> if (position > 0) {
                if (lm.orientation == RecyclerView.HORIZONTAL) outRect.left = gap else outRect.top = gap
            }
        }
    }
}
