/*
 * Moves a CoordinatorLayout child up and down between topOffset and scrollLimit by consuming
 * nested scroll deltas before the scrolling target gets them. onLayoutChild places the child at
 * resolveOffset() once and afterwards keeps its top. onNestedPreScroll clamps each delta and
 * applies it through moveChild, which reports TOP, MIDDLE and BOTTOM transitions. When scrolling
 * stops below the resolved offset, a 300 ms animator slides the child back, and a new touch
 * cancels that animation.
 */
package com.brimemex.dls.marble.moudle.monument.monumentGuide.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.view.calculateFlingDistance

@StabilityInferred(parameters = 0)
class RefreshBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    var state = STATE_MIDDLE
    var offsetProvider: (() -> Int)? = null
    /**
     * Set in onLayoutChild; the animator reads it, so no animation may run before the first
     * layout.
     */
    private lateinit var child: View
    var onLayoutListener: ((View) -> Unit)? = null
    var onTopReached: (() -> Unit)? = null
    var onMidListener: (() -> Unit)? = null
    var onBottomListener: (() -> Unit)? = null

    companion object {
        fun RefreshBehavior.cancelAnimation() {
            animator.cancel()
        }

        private fun RefreshBehavior.applyAnimatedOffset(it: ValueAnimator) {
            // The offset is the animated value minus the current top, so each frame puts the top
            // exactly on the animated value.
            moveChild(child, -child.top + it.animatedValue as Int)
        }

        const val STATE_TOP = 0
        const val STATE_MIDDLE = 1
        const val STATE_BOTTOM = 2

    }

    /**
     * The provider wins when set; without one, both the resting position and the drag limit are
     * scrollLimit.
     */
    fun resolveOffset(): Int = offsetProvider?.invoke() ?: scrollLimit

    fun moveChild(child: View, offset: Int) {
        ViewCompat.offsetTopAndBottom(child, offset) // move view
        onLayoutListener?.invoke(child)


        // Each listener fires only on a change of state. With topOffset 0 and resolveOffset() 600,
        // a top of 0 is TOP, 300 is MIDDLE and 700 is BOTTOM.
        if (child.top == topOffset && state != STATE_TOP) {
            state = STATE_TOP
            onTopReached?.invoke()
        } else if (child.top > topOffset && child.top <= resolveOffset() && state != STATE_MIDDLE) {
            state = STATE_MIDDLE
            onMidListener?.invoke()
        } else if (child.top > resolveOffset() && state != STATE_BOTTOM) {
            state = STATE_BOTTOM
            onBottomListener?.invoke()
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return child == dependency
    }

    private val animator = ValueAnimator().apply {
        duration = 300 //ms
        addUpdateListener {
            applyAnimatedOffset(it)
        }
    }

    // Animates the child back to the resolved offset when it is left below it
    private fun settle(view: View) {

        // Skipped when the last fling was judged to carry the child up past the resolved offset on
        // its own.
        if (view.top > resolveOffset() && flingEnabled) {
            if (animator.isRunning) animator.cancel()
            animator.setIntValues(view.top, resolveOffset())
            animator.start()
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        // A new touch stops a running settle so the finger takes over.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            child.post {
                cancelAnimation()
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    var topOffset = 0
        set(value) {
            if (field == value) return
            field = value
            // Forces the next layout to place the child at resolveOffset() again.
            offsetApplied = false
        }
    var scrollLimit = 1000
    var collapseOffset = 200

    private var offsetApplied = false
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {

        this.child = child
        if (!offsetApplied) {
            // The height is the parent height less topOffset, so the bottom meets the parent's
            // bottom when the top sits at topOffset; with parent 2000, topOffset 100 and offset
            // 600, the child spans 600..2500.
            child.layout(0, resolveOffset(), child.measuredWidth, parent.measuredHeight - topOffset + resolveOffset())
            offsetApplied = true
        } else {
            child.layout(0, child.top, child.measuredWidth, parent.measuredHeight - topOffset + child.top)
        }
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        return true
    }

    private var flingEnabled = true
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        flingEnabled = when {
            velocityY > 0 -> {
                (calculateFlingDistance(child.context, velocityY) < (child.top - resolveOffset()))
            }
            else -> {
                true
            }
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    var allowOverscroll = true
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        if (type == ViewCompat.TYPE_TOUCH) {
            flingEnabled = true
            cancelAnimation() // reset
        }
        // With a provider, drags and positions below the offset may reach collapseOffset further,
        // e.g. 600 + 200 = 800.
        scrollLimit = if (offsetProvider == null) {
            scrollLimit
        } else if (type == ViewCompat.TYPE_TOUCH || child.top > resolveOffset()) {
            resolveOffset() + collapseOffset
        } else {
            resolveOffset()
        }

        // While the settle animation pulls a flung child back, every fling delta is swallowed so
        // it does not fight the animation.
        if (type == ViewCompat.TYPE_NON_TOUCH && child.top > resolveOffset() && animator.isRunning) {
            consumed[1] = dy
            return
        }

        //  如果小于顶部边界,直接将该值限定到边界上
        var realDy = -dy
        // With dy 80, top 50 and topOffset 0, realDy is -80, clamped to -50 so the top lands on 0.
        if (child.top + realDy < topOffset) {
            realDy = topOffset - child.top
        }
        //  如果大于底部边界,也直接限定到边界上
        else if (child.top + realDy > scrollLimit) {
            realDy = scrollLimit - child.top
        }

        //  如果向上滑动且currentViewTop==startViewTop,就将滑动距离交给scrollView去处理
        if (realDy > 0 && child.top == topOffset && target.canScrollVertically(-1)) {
            // Only the part of the downward move beyond the target's own scrollY moves the child;
            // the rest stays with the target.
            if (realDy > target.scrollY) {
                moveChild(child, realDy - target.scrollY)
                consumed[1] = -realDy + target.scrollY
            }
            return

        }

        // A fling that reaches topOffset with the target at scrollY 0 is fully consumed, so none
        // of it passes on to the target.
        if (allowOverscroll && realDy <= 0 && type == ViewCompat.TYPE_NON_TOUCH && child.top + realDy == topOffset && target.scrollY == 0) {
            consumed[1] = dy
            moveChild(child, realDy)
            return
        }

        //  不影响被嵌套的其他scrollview的正常滑动
        moveChild(child, realDy)
        // Reports exactly the clamped amount as consumed, and the rest of dy goes to the target.
        consumed[1] = -realDy
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        settle(child)
    }


}
