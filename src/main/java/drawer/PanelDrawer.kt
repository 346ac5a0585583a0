package drawer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel

/**
 * Shows a drawer view over the whole window of its activity, aligned to the bottom. [pageSensor]
 * is the scroll sensor of the page the drawer shows; that page starts at its top on each show.
 */
class PanelDrawer(
    private val drawerView: View,
    private val pageSensor: SimpleSlidingPanel.PanelCallback?
) : PopupWindow(drawerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    fun getDrawerView(): View = drawerView

    /** Opens the drawer; a drawer already showing, or one without an activity, stays as it is. */
    fun show() {
        if (isShowing) return
        val activity = findActivity(drawerView.context) ?: return
        pageSensor?.scrollToTop()
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
