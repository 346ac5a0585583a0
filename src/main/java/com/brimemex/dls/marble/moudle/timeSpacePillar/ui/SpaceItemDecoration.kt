package com.brimemex.dls.marble.moudle.timeSpacePillar.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a linear list in pixels: [startSpace] before the first item, [endSpace] after the
 * last, and [space] between neighbours, along the list's orientation (left/right for a horizontal
 * list, top/bottom otherwise).
 */
class SpaceItemDecoration(
    private val startSpace: Int,
    private val endSpace: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) startSpace else space
        val after = if (position == count - 1) endSpace else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}
