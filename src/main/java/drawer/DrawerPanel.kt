package drawer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel

/**
 * A full-screen popup that slides [contentView] up from the bottom in a sliding panel, up to
 * [topOffset] pixels from the top. [behaviorCallback] tells the panel where the content's own
 * scrolling stands, so a drag goes to the content until it is back at its top. Dragging the panel
 * down out of sight or touching outside it closes the popup.
 */
class DrawerPanel @JvmOverloads constructor(
    private val contentView: View,
    behaviorCallback: SimpleSlidingPanel.InnerScrollSensor? = null,
    topOffset: Int = 0
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private val panel = SimpleSlidingPanel(contentView.context)

    init {
        panel.setTopGap(topOffset.toFloat())
        panel.setContentView(contentView, behaviorCallback)
        panel.addPanelStateListener(object : SimpleSlidingPanel.PanelStateListener {
            override fun onPanelSlide(slideOffset: Float, state: Int) {
            }

            override fun onPanelStateChanged(state: Int) {
                if (state == SimpleSlidingPanel.STATE_DESCENDED && isShowing) {
                    super@DrawerPanel.dismiss()
                }
            }
        })
        setContentView(panel)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Shows the popup over the activity of [contentView] and slides the panel open.
     */
    fun show() {
        val activity = findActivity(contentView.context) ?: return
        if (activity.isFinishing) return
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        panel.setPanelState(SimpleSlidingPanel.STATE_EXPANDED, ANIM_DURATION)
    }

    /**
     * Slides the panel down and closes the popup once it is out of sight.
     */
    override fun dismiss() {
        if (isShowing && panel.panelState != SimpleSlidingPanel.STATE_DESCENDED) {
            panel.setPanelState(SimpleSlidingPanel.STATE_DESCENDED, ANIM_DURATION)
        } else {
            super.dismiss()
        }
    }

    companion object {
        private const val ANIM_DURATION = 250L
    }
}
