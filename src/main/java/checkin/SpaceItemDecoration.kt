package checkin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

/**
 * The gap between neighbouring days of the horizontal check-in row: [space] pixels before every
 * day but the first.
 */
class SpaceItemDecoration(
    private val space: Int = ResUtils.dpToPx(6f).toInt()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) 0 else space
    }
}
