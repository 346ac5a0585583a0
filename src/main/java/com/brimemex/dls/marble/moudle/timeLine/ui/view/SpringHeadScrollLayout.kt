/*
 * Acts as a nested-scrolling parent for a vertically scrolling child. When the child is pulled
 * down past its top, the layout moves down by translationY up to maxPullHeight and scales
 * scaleView in proportion. Upward scrolling while pulled is consumed first to reduce that offset.
 * When the nested scroll stops, a spring returns translationY to 0, and its updates keep rescaling
 * scaleView. Nested scrolling is accepted only for the vertical axis and only when scaleView is
 * set.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SpringHeadScrollLayout : FrameLayout, NestedScrollingParent3 {
    var scaleView: View? = null
    /**
     * When false, the layout still moves but scaleView keeps its current scale.
     */
    var isScale = true
    var maxPullHeight = 300f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var springAnim: SpringAnimation

    override fun onFinishInflate() {
        super.onFinishInflate()
        // springAnim is created here, so nested-scroll callbacks must not arrive before inflation
        // finishes.
        springAnim = SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, 0f)
        springAnim.spring.setStiffness(800f)
        springAnim.spring.setDampingRatio(0.7f)
        springAnim.addUpdateListener { dynamicAnimation, value, velocity ->
            applyScale(value)
        }
    }

    var helper = NestedScrollingParentHelper(this)

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // 向上滑
        if (dy >= 0 && !target.canScrollVertically(-1) && translationY != 0f) {
            // Offset 100 with dy 30 gives 70. Dy 150 would give -50, which is clamped to 0. In
            // both cases the whole dy is reported as consumed, so the child does not scroll during
            // that step.
            translationY = (-(dy - translationY)).coerceAtLeast(0f)
            consumed[1] = dy
            applyScale(translationY)
        }
    }

    private fun applyScale(translationY: Float) {
        if(!isScale) return
        scaleView?.let {
            // Scale grows linearly with the pull: 150 px of a 300 px maximum gives 1.5. It never
            // drops below 1.
            val toScale = (translationY / maxPullHeight + 1f).coerceAtLeast(1f)
            it.scaleX = toScale
            it.scaleY = toScale
        }
    }

    /**
     * The older overload does nothing; only the variant with a consumed array, further down,
     * applies the pull.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {}

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int, type: Int) {
        helper.onNestedScrollAccepted(child, target, nestedScrollAxes, type)
        springAnim.cancel()
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Requires exactly the vertical axis; a request with both axes set is rejected.
        return ViewCompat.SCROLL_AXIS_VERTICAL == nestedScrollAxes && scaleView != null
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)
        springAnim.cancel()
        // Cancelling first makes the spring restart from the current translationY rather than
        // continue an earlier run.
        springAnim.start()
    }

    // 向下拖拽 越过顶部距离后出现空白 在 onNestedScroll 拦截 canScrollVertically(-1) 以及 translationY 来实现上拉放大回弹
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (dyUnconsumed < 0 && !target.canScrollVertically(-1)) {
            // Negative dyUnconsumed means a downward pull. Offset 50 with -20 gives 70, capped at
            // maxPullHeight.
            translationY = (-(dyUnconsumed - translationY)).coerceAtMost(maxPullHeight)
            applyScale(translationY)
        }
    }
}
