/*
 * Adds horizontal gutters to items in a two-column staggered grid: 32dp on the outer edge and
 * 6.5dp on the inner edge, giving 13dp between the columns. Full-span items and non-staggered
 * params get no offset.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.ResUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val layoutParams = view.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            if (layoutParams.isFullSpan) {
                return
            }

            // Span 0 is treated as the left column and any other span index as the right.
            when (layoutParams.spanIndex) {
                0 -> {
                    outRect.left = ResUtils.dpToPxInt(32f)
                    outRect.right = ResUtils.dpToPxInt(6.5f)
                }
                else -> {
                    outRect.right = ResUtils.dpToPxInt(32f)
                    outRect.left = ResUtils.dpToPxInt(6.5f)
                }
            }

        }
    }
}
