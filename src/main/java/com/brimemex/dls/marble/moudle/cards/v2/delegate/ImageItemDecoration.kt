/*
 * Adds a fixed right-side gap after each RecyclerView item except the one at the last adapter
 * position, so no gap trails the final item.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import lazy.LazyFactory
import app.util.ResUtils

@Keep
class ImageItemDecoration: RecyclerView.ItemDecoration() {
    private val mPadding: Int by LazyFactory.create {
        ResUtils.roundDpToPx(5.0f)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item except the last one gets spacing on its right side
        val position = parent.getChildAdapterPosition(view)
        // Checks against state.itemCount: with 4 items, positions 0 to 2 get the gap and 3 does
        // not. A detached view reports NO_POSITION (-1) and still gets it.
        if (position != state.itemCount - 1) {
            outRect.right = mPadding
        }
    }
}
