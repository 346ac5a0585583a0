/*
 * A FlexboxLayout that skips re-measuring once it already has a measured height and a first child
 * with a measured width, and keeps its previous size.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

class FixedFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FlexboxLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val firstChild = getChildAt(0)
        // An empty layout, or one whose first child has zero width, falls through to a normal
        // super measurement, so the first real pass always happens.
        if (measuredHeight > 0 && (firstChild?.measuredWidth ?: 0) > 0) {
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
