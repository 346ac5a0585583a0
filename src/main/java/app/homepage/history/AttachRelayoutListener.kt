package app.homepage.history

import android.view.View

/**
 * Requests a new layout each time the view is attached to a window.
 */
class AttachRelayoutListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.requestLayout()
    }

    /**
     * Nothing to undo here; the next attach requests layout again.
     */
    override fun onViewDetachedFromWindow(v: View) {

    }
}
