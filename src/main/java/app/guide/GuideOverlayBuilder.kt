/*
 * Wraps a single GuidePage overlay in a fluent builder. The setters write the highlight rect, mask
 * color, shape, line type, radius and anchored guide views directly onto the page. show() marks
 * GuideManager active and attaches the page to the activity's decor view. dismiss() undoes both
 * and then flushes popups that PopCoordinator held back. Setters can be called after show;
 * relayout() then asks the page for a new layout pass. shown tracks whether the page is currently
 * attached.
 */
package app.guide

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.other.newbieGuide.GuidePage
import com.brimemex.dls.marble.other.popmanager.PopCoordinator

@StabilityInferred(parameters = 0)
class GuideOverlayBuilder(activity: Activity) {

    private val activity: Activity = activity

    private var guidePage = GuidePage(activity)
    private var shown = false

    fun setAnchorRect(rect: Rect?): GuideOverlayBuilder {
        guidePage.anchorViewRect = rect
        return this
    }

    /**
     * 按 View 在屏幕上的位置、四边外扩 [padding] 像素生成高亮区域；[target] 为 `null` 时清空高亮
     */
    fun setAnchorView(target: View?, padding: Int): GuideOverlayBuilder {
        if (target == null) {
            guidePage.anchorViewRect = null
        } else {
            val location = intArrayOf(0, 0)
            target.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]

            // With the view at screen (100, 200), size 50×40 and padding 8, the rect is (92, 192,
            // 158, 248).
            val rect = Rect(
                left - padding,
                top - padding,
                left + target.width + padding,
                top + target.height + padding
            )
            guidePage.anchorViewRect = rect
        }

        return this
    }

    /**
     * The page is added as the last child of the decor view, so it draws above the activity's
     * content.
     */
    fun show(): GuideOverlayBuilder {
        GuideManager.getInstance().setActive(true)
        guidePage.visibility = View.VISIBLE
        val rootView = activity.window.decorView as ViewGroup
        rootView.addView(guidePage)
        shown = true
        return this
    }

    fun setMaskColor(color: Int): GuideOverlayBuilder {
        guidePage.maskColor = color
        return this
    }

    private fun removeOverlay() {
        val rootView = activity.window.decorView as ViewGroup
        rootView.removeView(guidePage)
        shown = false
    }

    /**
     * The page is hidden and detached and the active flag is cleared before flushPending runs, so
     * held popups are released only once the overlay is gone.
     */
    fun dismiss() {
        guidePage.visibility = View.GONE

        removeOverlay()
        GuideManager.getInstance().setActive(false)
        // 覆盖层消失后，flush 掉暂缓的弹窗
        PopCoordinator.instance.flushPending()
    }

    /**
     * 根据view动态设置位置
     */
    fun addGuideView(guideViewInfo: GuideItem): GuideOverlayBuilder {
        guidePage.addViewAnchored(
            guideViewInfo.view,
            guideViewInfo.width,
            guideViewInfo.height,
            guideViewInfo.offsetX,
            guideViewInfo.offsetY,
            guideViewInfo.position,
        )
        return this
    }

    fun setHighlightShape(shape: Int): GuideOverlayBuilder {
        guidePage.highlightShape = shape
        return this
    }

    fun isShowing(): Boolean {
        return shown
    }

    fun setHighlightLineType(type: Int): GuideOverlayBuilder {
        guidePage.highlightLineType = type
        return this
    }

    fun setRadius(radius: Float): GuideOverlayBuilder {
        guidePage.radius = radius
        return this
    }

    /**
     * Removes only the guide views; the rect, mask color and highlight settings stay on the page.
     */
    fun invalidateGuide() {
        guidePage.clearViews()
    }

    fun relayout(): GuideOverlayBuilder {
        guidePage.requestLayout()
        return this
    }

    /**
     * A listener is installed only for true, so passing false leaves any earlier listener in
     * place. When set, a tap anywhere on the overlay dismisses it.
     */
    fun setCancelableOnTouch(cancel: Boolean): GuideOverlayBuilder {
        if (cancel) {
            guidePage.setOnClickListener {
                dismiss()
            }
        }
        return this
    }
}
