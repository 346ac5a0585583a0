package com.brimemex.dls.marble.moudle.studyplan.adapter.banner

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the banner's first and last cards so that they, too, can snap to the centre of the list.
 */
class BannerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemWidth = view.layoutParams?.width?.takeIf { it > 0 } ?: view.measuredWidth
        val edge = ((parent.width - itemWidth) / 2).coerceAtLeast(0)
        if (position == 0) outRect.left = edge
        if (position == state.itemCount - 1) outRect.right = edge
    }
}
