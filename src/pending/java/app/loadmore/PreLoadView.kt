package app.loadmore

import android.view.View
import android.view.ViewGroup

/**
 * The header shown above the first page (pull down to load the previous one) of a paged nested scroll view. The scroll view reports whether the drag has passed the
 * page-turn threshold; over it the view asks to release, under it to keep pulling.
 */
interface PreLoadView {
    fun createView(viewGroup: ViewGroup): View

    fun showReleaseHint()

    fun showPullHint()

    fun onReleased()

    fun hide()

    fun onOverThreshold() = showReleaseHint()

    fun onUnderThreshold() = showPullHint()
}
