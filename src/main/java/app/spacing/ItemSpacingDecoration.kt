/*
 * Gives every item a 2dp bottom gap and sets side gaps by layout position modulo 4. Remainder 1
 * gets 2dp left and 1dp right, remainder 2 gets 1dp left and 2dp right, and remainders 0 and 3 get
 * no side gap.
 */
package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

/**
 * 物品的间距
 */
class ItemSpacingDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val postion = parent.getChildLayoutPosition(view) % 4
        outRect.bottom = ResUtils.dpToPx(2f).toInt()
        when (postion) {
            1 -> {
                outRect.left = ResUtils.dpToPx(2f).toInt()
                outRect.right = ResUtils.dpToPx(1f).toInt()
            }
            2 -> {
                outRect.left = ResUtils.dpToPx(1f).toInt()
                outRect.right = ResUtils.dpToPx(2f).toInt()
            }
        }

    }

}
