/*
 * Spaces grid items so adjacent columns sit exactly spacing apart while the outer edges get no
 * inset, and adds bottomSpacing under every item. Views not laid out by a GridLayoutManager get no
 * offsets.
 */
package app.homepage.history

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

class GridSpacingItemDecoration(
    /** 列间距 */
    val spacing: Int = ResUtils.dpToPxInt(8f),
    /** 每个 item 底部的间距 */
    val bottomSpacing: Int = ResUtils.dpToPxInt(16f),
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams
        val layoutManager = parent.getLayoutManager()

        if (layoutParams is GridLayoutManager.LayoutParams && layoutManager is GridLayoutManager) {
            // 列 index
            val column = layoutParams.spanIndex
            val spanCount = layoutManager.spanCount
            val lastColumnIndex = spanCount - 1
            // 计算单边间距
            val side = spacing * lastColumnIndex / (spanCount * 2)
            // Left grows and right shrinks by spacing/spanCount per column, so the gap
            // right(c)+left(c+1) between neighbours equals spacing. Example, spacing 24 and
            // spanCount 3: column 0 gets left 0, right 16; column 1 gets 8, 8; column 2 gets 16,
            // 0. Integer division can shift these by a pixel.
            val left = when (column) {
                0 -> 0
                lastColumnIndex -> spacing * column / spanCount
                else -> spacing * column / spanCount
            }
            val right = when (column) {
                0 -> spacing - (column + 1) * spacing / spanCount
                lastColumnIndex -> 0
                else -> spacing - (column + 1) * spacing / spanCount
            }
            outRect.set(left, 0, right, bottomSpacing)
        }
    }
}
