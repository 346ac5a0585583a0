/*
 * Forwards RecyclerView scroll events to a page listener and reports page selection for a snapping
 * list. Selection is reported only when scrolling goes idle on a snapped position different from
 * the last one reported.
 */
package app.homepage.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Helper class that sends events to listeners.
 *
 * Reports the scroll events and the selected page of a RecyclerView attached to a SnapHelper.
 */
class SnapPageScrollListener(
    val snapHelper: SnapHelper,
    val onPageChangeListener: RecyclerPageListener
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1 so the first idle state always reports a page, even page 0.
     */
    private var currentPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        val snapView = snapHelper.findSnapView(layoutManager)
        // Falls back to 0 when no view is snapped.
        var snapPosition = 0

        if (snapView != null) {
            snapPosition = layoutManager!!.getPosition(snapView)
        }

        onPageChangeListener.onScrollStateChanged(recyclerView, newState)

        // For example, settling on page 2 after page 0 reports onPageSelected(2), and settling on
        // page 2 again reports nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && currentPosition != snapPosition) {
            currentPosition = snapPosition
            onPageChangeListener.onPageSelected(snapPosition)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        onPageChangeListener.onScrolled(recyclerView, dx, dy)
    }
}
