/*
 * Holds one guide step: the highlight rect, its styling, and the guide views that
 * NewbieGuideBuilder.showCurrentPage copies onto the GuidePage. anchorRect is the only mutable
 * field, and it can be recomputed from a view with separate padding on each side.
 */
package app.guide

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic

/**
 * 引导页单步模型：锚点矩形、引导 View 列表、高亮线型、高亮形状、圆角半径。
 */
@StabilityInferred(parameters = 0)
class GuideStep (
    // 指定页面具体高亮区域
    var anchorRect: Rect?,
    val guideViews: List<GuideItem>,
    val highlightLineType: Int=-1,
    val highlightShape: Int=178,
    val radius: Float=-1f,
) {
    /**
     * Reads the view's current on-screen position, so it gives a useful rect only after the view
     * has been laid out; a null view sets anchorRect to null.
     */
    @JvmOverloads
    fun updateAnchorRect(view: View?, paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0, paddingBottom: Int = 0) {
        this.anchorRect = computeAnchorRect(view, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    companion object {
        /**
         * 将 view 映射为屏幕坐标系下的 Rect，并在四边加入 padding 作为高亮区域；view 为 null 时返回 null。
         */
        @JvmStatic
        @JvmOverloads
        fun computeAnchorRect(
            view: View?,
            paddingLeft: Int = 0,
            paddingTop: Int = 0,
            paddingRight: Int = 0,
            paddingBottom: Int = 0,
        ): Rect? {
            return if (view == null) {
                null
            } else {
                val loc = intArrayOf(0, 0)
                view.getLocationOnScreen(loc)
                val left = loc[0]
                val top = loc[1]

                // A view at (10, 30), size 100×50, with paddings 4, 2, 4, 2 gives Rect(6, 28, 114,
                // 82).
                Rect(
                    left - paddingLeft,
                    top - paddingTop,
                    left + view.width + paddingRight,
                    top + view.height + paddingBottom
                )
            }
        }
    }
}
