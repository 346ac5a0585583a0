/*
 * Adds a bottom gap below RecyclerView items, given in dp and turned into pixels with the system
 * display density. With needLast false, the item at the last adapter position gets no gap, so
 * there is no trailing space after the list.
 */
package com.brimemex.dls.marble.common.im.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomItemDecoration(
    private val gap: Float,
    private val needLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This can be RecyclerView.NO_POSITION while the view is being detached.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // With no adapter attached, no offset is set.
        if (adapter != null) {
            val itemCount = adapter.itemCount
            if (needLast) {
                // For example, a gap of 8f at density 3.0 gives 24 px, and the fraction is dropped
                // by toInt().
                outRect.bottom = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    gap,
                    Resources.getSystem().displayMetrics
                ).toInt()
            } else {
                if (childAdapterPosition != itemCount - 1) {
                    outRect.bottom =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            gap,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                }
            }
        }
    }
}
