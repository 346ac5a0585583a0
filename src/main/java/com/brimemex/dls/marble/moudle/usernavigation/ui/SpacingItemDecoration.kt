/*
 * Gives every option cell in the staggered grid 5dp of padding on the sides facing a neighbouring
 * column, chosen by the cell's span index. Views whose params are not staggered-grid params get no
 * offset.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.ResUtils

// Horizontal gaps between the columns of the three-span grid; full-span rows get none
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams: ViewGroup.LayoutParams =
            view.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val params = layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (!params.isFullSpan) {
                // Span 0 gets 5dp on the right, span 2 gets 5dp on the left, and the middle span
                // gets 5dp on both sides. Each gap between columns therefore totals 10dp, and the
                // outer edges get none.
                when (params.spanIndex) {
                    0 -> {
                        outRect.right = ResUtils.dpToPxInt(5f)
                    }
                    2 -> {
                        outRect.left = ResUtils.dpToPxInt(5f)
                    }
                    else -> {
                        outRect.right = ResUtils.dpToPxInt(5f)
                        outRect.left = ResUtils.dpToPxInt(5f)
                    }
                }

            }
        }
    }
}
