/*
 * Adds pixel offsets around each RecyclerView child, with separate rules for the first item, the
 * last item and the rest. getItemOffsets finds the child's adapter position, picks one of three
 * branches, and writes dp margins into outRect after converting them to pixels with the system
 * display metrics. For the first item, topEnabled decides whether top and left are set, and a
 * default value stands in when the main margin is exactly zero. For the last item, bottomEnabled
 * does the same for bottom and right. Middle items take the four plain margins.
 */
package app.question.pick

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 几者的间距(带默认值)
 *
 * */
class EdgeSpacingItemDecoration(
        val topMargin: Float = 0F,
        val bottomMargin: Float = 0F,
        val leftMargin: Float = 0F,
        var rightMargin: Float = 0F,
        val topEnabled: Boolean = false,
        val bottomEnabled: Boolean = false,
        val defaultBottomMargin: Float = 0F,
        val defaultRightMargin: Float = 0F,
        val defaultTopMargin: Float = 0F,
        val defaultLeftMargin: Float = 0F,
) : RecyclerView.ItemDecoration() {

    /**
     * RecyclerView calls this for each child during layout. Every value goes through a dp-to-pixel
     * conversion and is then truncated by toInt, so 0.5dp at density 3.0 becomes 1.5 and then 1
     * pixel.
     */
    override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached there is no item count, so no offset is written.
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // A list with one item matches here and never reaches the last-item branch, so
        // bottomEnabled has no effect on it.
        if (position == 0) {
            if (topEnabled) {
                // The default replaces topMargin only when topMargin is exactly 0f. For example,
                // topMargin 0 and defaultTopMargin 12 at density 2.0 give a top of 24 pixels,
                // while topMargin 4 gives 8 whatever the default is.
                outRect.top = (if (topMargin == 0f)
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            defaultTopMargin, Resources.getSystem().displayMetrics
                    )
                else
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            topMargin, Resources.getSystem().displayMetrics
                    )
                        ).toInt()

                // For the first item, bottom and right always use the plain margins, with no
                // default fallback.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, Resources.getSystem().displayMetrics)
                        .toInt()
                        .apply {
                            outRect.bottom = this
                        }
                // Left follows the same zero-means-default rule as top, using defaultLeftMargin.
                outRect.left = (if (leftMargin == 0f)
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            defaultLeftMargin, Resources.getSystem().displayMetrics
                    )
                else
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            leftMargin, Resources.getSystem().displayMetrics
                    )
                        ).toInt()
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.right = this
                        }
            } else {
                // With topEnabled false, only bottom and right are written here; top and left are
                // not touched in this branch.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.bottom = this
                        }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.right = this
                        }
            }

        } else if (position == itemCount - 1) {
            // This branch is reached only for the last position when the list has two or more
            // items.
            if (bottomEnabled) {
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        bottomMargin, Resources.getSystem().displayMetrics
                )

                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, Resources.getSystem().displayMetrics)
                        .toInt()
                        .apply {
                            outRect.top = this
                        }
                // The fallback rule matches the first item's top: defaultBottomMargin is used only
                // when bottomMargin is exactly 0f.
                outRect.bottom = if (bottomMargin == 0f) {
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            defaultBottomMargin, Resources.getSystem().displayMetrics
                    ).toInt()
                } else {
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            bottomMargin, Resources.getSystem().displayMetrics
                    ).toInt()
                }
                // For the last item, left always uses the plain leftMargin.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().displayMetrics)
                        .toInt().apply {
                            outRect.left = this
                        }
                // Right follows the same zero-means-default rule, using defaultRightMargin.
                outRect.right =
                        (if (rightMargin == 0f)
                            TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    defaultRightMargin, Resources.getSystem().displayMetrics
                            )
                        else
                            TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    rightMargin, Resources.getSystem().displayMetrics
                            )
                                ).toInt()

            } else {
                // With bottomEnabled false, only top and left are written for the last item.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, Resources.getSystem().displayMetrics)
                        .toInt()
                        .apply {
                            outRect.top = this
                        }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().displayMetrics)
                        .toInt()
                        .apply {
                            outRect.left = this
                        }
            }
        } else {
            // Items between the first and the last get all four plain margins, so the defaults
            // never apply to them.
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
