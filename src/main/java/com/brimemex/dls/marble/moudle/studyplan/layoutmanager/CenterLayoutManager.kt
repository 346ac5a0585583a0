/*
 * A LinearLayoutManager whose smooth scroll moves the target item to the middle of the
 * RecyclerView and runs at a set speed for the screen density. The constructors pass their
 * arguments straight to LinearLayoutManager.
 */
package com.brimemex.dls.marble.moudle.studyplan.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class CenterLayoutManager : LinearLayoutManager {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, orientation: Int, reverseLayout: Boolean) : super(
        ctx,
        orientation,
        reverseLayout
    )

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        ctx,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Each call makes a new scroller, and state is not used.
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    // Scrolls the target item so that its center lines up with the center of the list
    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        /**
         * snapPreference is ignored. Example: with the box at 0..1000 (center 500) and the view at
         * 800..1000 (center 900), the result is 500 - 900 = -400, which moves the view 400 pixels
         * back. Odd sizes round down when halved.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ) =
            boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)

        /**
         * densityDpi is pixels per inch, so this gives 100 ms per inch of travel; at 400 dpi that
         * is 0.25 ms per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }

}
