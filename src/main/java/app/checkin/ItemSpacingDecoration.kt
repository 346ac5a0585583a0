package app.checkin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 可自定义首尾间距的 RecyclerView 分割线
 */
class ItemSpacingDecoration(
    val edgeSpacing: Int,
    val innerSpacing: Int,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Width left over after edgeSpacing on both edges and spanCount cells of this view's current width; it
        // is shared out per column below.
        val width = parent.resources.displayMetrics.widthPixels - 2 * edgeSpacing - spanCount * view.width
        val position = parent.getChildAdapterPosition(view)
        val childCount: Int = parent.childCount
        // Offsets stay at zero while the RecyclerView has no attached children.
        if (childCount > 0) {
            //第一列, 左侧间距为 edgeSpacing, 右边间距为 space.
            if (position % spanCount == 0) {
                outRect.left = edgeSpacing
                outRect.right = width / spanCount
            } else if (position % spanCount == spanCount - 1) {
                //最后一列, 左侧间距为 space, 右边间距为 edgeSpacing.
                outRect.left = width / spanCount
                outRect.right = edgeSpacing
            } else {
                //其余列, 左侧间距为 space, 右边间距为 innerSpacing / spanCount.
                outRect.left = width / spanCount
                // Uses integer division; an innerSpacing of 14 with a spanCount of 7 gives 2 px.
                outRect.right = innerSpacing / spanCount
            }
        }
    }
}
