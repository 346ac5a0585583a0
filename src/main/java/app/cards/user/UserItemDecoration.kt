package app.cards.user

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

/**
 * Spacing of the horizontal recommended-user list: the first card starts 16dp from the edge,
 * cards stand 10dp apart, and the last one ends 16dp from the edge.
 */
class UserItemDecoration : RecyclerView.ItemDecoration() {
    private val edge = ResUtils.roundDpToPx(16f)
    private val gap = ResUtils.roundDpToPx(10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else gap
        outRect.right = if (position == count - 1) edge else 0
    }
}
