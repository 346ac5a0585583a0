/*
 * Wraps its content in a right-swipe-to-dismiss overlay. Both onInterceptTouchEvent and
 * onTouchEvent pass events to handleTouch. handleTouch claims a rightward drag only when no child
 * under the touch-down point can still scroll toward its start. The drag offset lives in the
 * private translationX, is clamped to 0..width, and is copied to every child by applyTranslation;
 * the layout itself never moves. On release, fling or settle starts a ValueAnimator that drives
 * the offset through the shared updateListener. Only animations heading to the right edge attach
 * finishListener, which fires onScrollToFinish when they complete.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 向右滑动返回的遮罩
 */
class HorizontalScrollToFinishView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attr, defStyle) {
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    /**
     * This private field shadows View.translationX, so inside this class the name refers to the
     * children's shared offset.
     */
    private var translationX = 0f
    /**
     * Set once a drag is claimed and reset on every ACTION_DOWN. Both touch overrides return this
     * value.
     */
    private var scrolling = false
    private val velocityTracker = VelocityTracker.obtain()
    /**
     * Kept so that a new touch-down can cancel an animation that is still running.
     */
    private var currentAnimator: ValueAnimator? = null
    var onScrollToFinish: (() -> Unit)? = null
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        translationX = it.animatedValue as Float
        applyTranslation()
    }
    private val finishListener = ScrollEndListener()
    /**
     * Cancelling an animator reports onAnimationCancel and then onAnimationEnd. The cancelled flag
     * stops a slide-out that was interrupted by a new touch from firing onScrollToFinish, and
     * onAnimationStart clears the flag for the next run.
     */
    private inner class ScrollEndListener : Animator.AnimatorListener {
        private var cancelled = false
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) onScrollToFinish?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }
    }

    private val touchSlop: Int
    private val maxFlingVelocity: Int
    private val minFlingVelocity: Int

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        minFlingVelocity = configuration.scaledMinimumFlingVelocity

    }

    /**
     * Checks children from the top-most (highest index) down, but only those containing the point.
     * The point is converted into each child's coordinates by adding the parent's scroll and
     * subtracting the child's left and top. It returns true as soon as any descendant can scroll
     * in direction -dx. The root passes checkV false, so the layout's own scrollability is not
     * tested.
     */
    private fun canViewScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is ViewGroup) {
            val scrollX = v.getScrollX()
            val scrollY = v.getScrollY()
            for (i in v.getChildCount() - 1 downTo 0) {
                val child: View = v.getChildAt(i)
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() &&
                    y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                ) {
                    if (canViewScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                        return true
                    }
                }
            }
        }
        return checkV && v.canScrollHorizontally(-dx)
    }

    private fun handleTouch(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.clear()
                currentAnimator?.cancel()
                // Claims the gesture from ancestors straight away; the ACTION_MOVE branch gives it
                // back if the movement turns out to be vertical.
                parent.requestDisallowInterceptTouchEvent(true)
                scrolling = false
                lastX = ev.x
                startX = lastX
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x - startX
                val moveY = ev.y - startY
                val dx = ev.x - lastX
                lastX = ev.x
                velocityTracker.addMovement(ev)
                //只有ViewPage和其他子View全部滑到极限状态之后才能滑动抽屉
                if (!scrolling) {
                    // A drag starts only if the finger moved right by more than touchSlop, stayed
                    // within touchSlop vertically, and nothing underneath can scroll. For example,
                    // with slop 16, moveX 20 and moveY 5 claim the drag. A leftward move never
                    // claims it.
                    if (moveX > touchSlop && abs(moveY) < touchSlop && !canViewScroll(
                            this,
                            false,
                            moveX.toInt(),
                            startX.toInt(),
                            startY.toInt()
                        )
                    ) {
                        scrolling = true
                    } else if (abs(moveY) > touchSlop && abs(moveY) > abs(moveX)) {
                        // For a mostly vertical gesture, ancestors may intercept again, for
                        // example a vertical list above this view.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                if (scrolling) {
                    // Uses the change since the previous event, so moving back left shrinks the
                    // offset; applyTranslation keeps it within 0..width.
                    translationX += dx
                    applyTranslation()
                }
            }
            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(
                    1000,
                    maxFlingVelocity.toFloat()
                )
                val xVelocity = velocityTracker.getXVelocity(ev.getPointerId(ev.actionIndex))
                if (scrolling && abs(xVelocity) > minFlingVelocity) {
                    fling(xVelocity)
                } else {
                    // Taps and unclaimed gestures also reach settle. With offset 0 it just
                    // animates 0 to 0 and never attaches finishListener.
                    settle()
                }
            }
        }
        return scrolling
    }

    private fun settle() {
        // width / 2 is integer division. With width 1080, an offset below 540 returns to 0;
        // otherwise the content slides to 1080 and the finish callback runs.
        if (translationX < (width / 2)) {
            val animator = ValueAnimator.ofFloat(translationX, 0f)
            animator.duration = scrollDuration
            animator.addUpdateListener(updateListener)
            animator.start()
            currentAnimator = animator
        } else {
            val animator = ValueAnimator.ofFloat(translationX, width.toFloat())
            animator.duration = scrollDuration
            animator.addUpdateListener(updateListener)
            animator.addListener(finishListener)
            animator.start()
            currentAnimator = animator
        }
    }

    private fun fling(velocityX: Float) {
        if (velocityX < 0) {
            val animator = ValueAnimator.ofFloat(translationX, 0f)
            // The duration is the smaller of 150 ms and the time to cover the remaining distance
            // at fling speed. Offset 300 at -3000 px/s gives 100 ms. A leftward fling always
            // returns to 0, whatever the offset.
            animator.duration = scrollDuration.coerceAtMost((1000 * translationX / -velocityX).toLong())
            animator.addUpdateListener(updateListener)
            animator.start()
            currentAnimator = animator
        } else {
            val animator = ValueAnimator.ofFloat(translationX, width.toFloat())
            // With width 1080, offset 480 and velocity 6000 px/s: 600 * 1000 / 6000 = 100 ms.
            animator.duration = scrollDuration.coerceAtMost((1000 * (width - translationX) / velocityX).toLong())
            animator.addUpdateListener(updateListener)
            animator.addListener(finishListener)
            animator.start()
            currentAnimator = animator
        }
    }

    private fun applyTranslation() {
        val childCount = childCount
        // Clamps before copying, so both drag and animation values stay inside the layout's width.
        if (translationX > width) translationX = width.toFloat()
        if (translationX < 0f) translationX = 0f
        repeat(childCount) { index ->
            getChildAt(index).translationX = translationX
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored. Returning scrolling lets this view keep receiving the
        // event stream once a drag is claimed.
        super.onTouchEvent(event)
        handleTouch(event)
        return scrolling
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A claimed drag makes this return true, so children receive a cancel and later events
        // come to onTouchEvent.
        return super.onInterceptTouchEvent(ev) || handleTouch(ev)
    }

    companion object {
        /**
         * Upper bound for the duration of every settle and fling animation.
         */
        private const val scrollDuration = 150L
    }
}
