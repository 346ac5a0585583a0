package com.brimemex.dls.marble.moudle.monument.monumentDetail.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.ResUtils

/**
 * Gaps of the monument detail's two-column info grid: [gapDp] between the columns and between the
 * rows, none at the outer edges. Full-span rows (headers) get no side gap.
 */
class MonumentDetailItemDecoration(gapDp: Float = 10f) : RecyclerView.ItemDecoration() {

    private val gap = ResUtils.roundDpToPx(gapDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position > 0 && !(position == 1 && lp.spanIndex == 1)) outRect.top = gap
        if (lp.isFullSpan) return
        if (lp.spanIndex == 0) outRect.right = gap / 2 else outRect.left = gap / 2
    }
}
