/*
 * Adds a right-hand gap after RecyclerView items, meant for horizontal lists, in dp converted with
 * the system display density. When needLast is false, the last adapter position is left without a
 * gap.
 */
package com.brimemex.dls.marble.common.im.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndItemDecoration(
    private val endGap: Float,
    private val needLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            if (needLast) {
                // The right edge is always used, whatever the layout direction. For example, 12f
                // at density 2.0 gives 24 px.
                outRect.right = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    endGap,
                    Resources.getSystem().displayMetrics
                ).toInt()
            } else {
                // Only the final adapter position is skipped. Every other item keeps the gap.
                if (childAdapterPosition != itemCount - 1) {
                    outRect.right =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            endGap,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                }
            }
        }
    }
}
