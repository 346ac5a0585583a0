/*
 * Smooth scroller that aligns the target row's top with the list's top and finishes the last leg
 * faster than the base class does.
 */
package app.recycler.index

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

class SnapSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
        val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
        val distance = sqrt(dx * dx + dy.toDouble() * dy).toInt()
        val time = calculateTimeForDeceleration(distance)
        if (time > 0) {
            // Uses a third of the deceleration time, so a 300 ms deceleration runs in 100 ms; a
            // time of 0 leaves the action unchanged.
            action.update(-dx, -dy, time / 3, mDecelerateInterpolator)
        }
    }
}
