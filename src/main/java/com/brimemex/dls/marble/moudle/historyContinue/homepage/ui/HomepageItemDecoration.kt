package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp

/**
 * Spaces the article cards of a column row: a wider margin before the first and after the last
 * card, a narrower gap between cards.
 */
class HomepageItemDecoration(private val fragment: HistoryContinueFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val edge = fragment.requireContext().dp(16f)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) edge else edge / 2
        outRect.right = if (position == state.itemCount - 1) edge else 0
    }
}
