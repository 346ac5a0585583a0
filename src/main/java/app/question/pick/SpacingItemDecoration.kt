/*
 * Adds pixel offsets around each RecyclerView child and lets the first and last items take their
 * own outer margins. getItemOffsets finds the child's adapter position and writes dp margins into
 * outRect, converted to pixels with the system display metrics and truncated. The first item
 * replaces top and left with firstItemTopMargin and firstItemLeftMargin. The last item replaces
 * bottom and right with lastItemBottomMargin and lastItemRightMargin. A null override counts as
 * zero and does not fall back to the plain margin.
 */
package app.question.pick

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 几者的间距
 * */
class SpacingItemDecoration(
        val topMargin: Float = 0F,
        val bottomMargin: Float = 0F,
        val leftMargin: Float = 0F,
        var rightMargin: Float = 0F,
        var firstItemTopMargin: Float? = null,
        var firstItemLeftMargin: Float? = null,
        var lastItemRightMargin: Float? = null,
        var lastItemBottomMargin: Float? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        // layoutManager holds parent.adapter and supplies the item count; when it is null, nothing
        // is written.
        val layoutManager = parent.adapter

        if (layoutManager != null) {
            val itemCount = layoutManager.itemCount
            // For example, topMargin 8 with firstItemTopMargin null gives the first item a top of
            // 0, not 8. A one-item list takes only this branch, so its last-item overrides are
            // never used.
            if (position == 0) {
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        firstItemTopMargin ?: 0f, Resources.getSystem().displayMetrics
                ).toInt().apply {
                    outRect.top = this
                }
                // The first item's bottom and right still use the plain margins.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.bottom = this
                        }
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        firstItemLeftMargin ?: 0f, Resources.getSystem().displayMetrics
                ).toInt().apply {
                    outRect.left = this
                }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.right = this
                        }
            } else if (position == itemCount - 1) {

                // The last item keeps the plain top and left margins.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.top = this
                        }
                // A null lastItemBottomMargin gives a bottom of 0, even when bottomMargin is set.
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        lastItemBottomMargin ?: 0f, Resources.getSystem().displayMetrics
                ).toInt().apply {
                    outRect.bottom = this
                }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.left = this
                        }
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        lastItemRightMargin ?: 0f, Resources.getSystem().displayMetrics
                ).toInt().apply {
                    outRect.right = this
                }

            } else {
                // Middle items take all four plain margins, so none of the overrides apply to
                // them.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.top = this
                        }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.bottom = this
                        }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.left = this
                        }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.right = this
                        }
            }
        }
    }
}
