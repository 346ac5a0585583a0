/*
 * Scales and shifts each ViewPager2 page from its pixel position inside the pager's RecyclerView
 * rather than from the position argument. Pages shrink as they move away from the list center and
 * are pulled back toward it, with the scale clamped at DEFAULT_MIN_SCALE.
 */
package app.pager

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class RecyclerPageTransformer : ViewPager2.PageTransformer {
    companion object {
        const val DEFAULT_MIN_SCALE: Float = 0.8f

        // 从中间缩放
        private const val DEFAULT_CENTER: Float = 0.5f
    }

    /**
     * The page's parent is cast to RecyclerView on the first call and reused for every later page.
     */
    private var rv: RecyclerView? = null

    override fun transformPage(view: View, position: Float) {
        if (rv == null) {
            rv = view.parent as RecyclerView
        }
        if (rv == null) {
            return
        }
        val recyclerView = rv!!
        // This is the page center in list coordinates (integer division). For example, with left
        // 700, scrollX 0, page width 600 and list width 1000, the center is 1000, toCenter is
        // (1000 - 500) * 0.8 = 400, and offsetRatio is 0.4.
        val wholeItemWidth = view.left - recyclerView.scrollX + view.measuredWidth / 2
        val toCenter: Float = (wholeItemWidth - recyclerView.measuredWidth / 2) * DEFAULT_MIN_SCALE
        // signed offset of the page center from the list center, relative to the list width
        val offsetRatio = toCenter / recyclerView.measuredWidth
        var scale = 1 - abs(offsetRatio)
        // In the example, scale 1 - 0.4 = 0.6 is below 0.8, so the else branch clamps it. Both
        // branches shift by -180dp in pixels times offsetRatio, for example -360 * 0.4 = -144 px
        // at density 2.
        if (scale > DEFAULT_MIN_SCALE) {
            view.setScaleX(scale)
            view.setScaleY(scale)
            view.translationX = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -180.0f,
                Resources.getSystem().displayMetrics
            ).toInt() * offsetRatio
        } else {
            view.setScaleX(DEFAULT_MIN_SCALE)
            view.setScaleY(DEFAULT_MIN_SCALE)
            view.translationX = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -180F,
                Resources.getSystem().displayMetrics
            ).toInt() * offsetRatio
        }

        if (position == -2f || position == 2f) {
            view.translationX = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -180F,
                Resources.getSystem().displayMetrics
            ).toInt() * offsetRatio
        }
    }
}
