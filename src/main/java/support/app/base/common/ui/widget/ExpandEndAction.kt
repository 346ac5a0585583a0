package support.app.base.common.ui.widget

import com.brimemex.dls.marble.common.view.ExpandableTextView2

/** Runs when an expand animation ends: reports the height change (end minus start) to the view's listener. */
class ExpandEndAction(private val view: ExpandableTextView2, private val end: Int, private val start: Int) : Runnable {
    override fun run() {
        view.getHeightChangedListener()?.invoke(end - start)
    }
}
