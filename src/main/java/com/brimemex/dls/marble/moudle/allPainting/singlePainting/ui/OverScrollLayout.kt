/*
 * Turns a downward drag past the top of a RecyclerView into a top-anchored enlargement of a target
 * view, then animates it back when the finger lifts. onInterceptTouchEvent takes over a gesture
 * once it has moved more than the touch slop downward while the list cannot scroll further up.
 * onTouchEvent then tracks one active pointer and feeds each move's delta into overScrollBy.
 * overScrollBy and startRebound both drive the shared overScrollDistance, which applyOverScroll
 * turns into a scale and a follow height. setRecyclerView must be called before a move event
 * reaches the interceptor, and a target view must be set before anything is drawn.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class OverScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * View that is scaled; while it is null, startRebound and applyOverScroll return early and
     * nothing is drawn.
     */
    private var targetView: View? = null

    /**
     * Receives the extra height in pixels that the scaled target gains, so another view can shift
     * by the same amount.
     */
    private var followViewAction: ((Float) -> Unit)? = null

    /**
     * Queried on each intercepted move; a move event arriving before setRecyclerView throws,
     * because the property is lateinit.
     */
    private lateinit var recyclerView: RecyclerView

    private var downY = 0f
    private var lastY = 0f
    /**
     * -1 means no pointer is tracked, as after an up or cancel event.
     */
    private var activePointerId = -1

    /**
     * Accumulated downward drag in pixels, kept in 0..500 by overScrollBy once a target is set and
     * animated back to 0 by startRebound.
     */
    private var overScrollDistance = 0f
    private var reboundAnimator: ValueAnimator? = null

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.getY(0)
                lastY = downY
                activePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Only downward motion counts, and it is measured from the initial press rather
                // than from the previous move, so an upward drag is not intercepted here.
                if (ev.y - downY > touchSlop) {
                    // canScrollVertically(-1) is false once the list is at its top, so the pull is
                    // treated as an over-scroll only then.
                    if (!recyclerView.canScrollVertically(-1)) {
                        return true // 拦截事件交给 onTouchEvent
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)

        val actionIndex = ev.actionIndex

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down event can reach this method directly when no child handles it, so
                // tracking is reset here as well.
                downY = ev.getY(0)
                lastY = downY
                activePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A new finger takes over, and lastY is reset to its position so the next delta
                // does not jump by the distance between the fingers.
                lastY = ev.getY(actionIndex)
                activePointerId = ev.getPointerId(actionIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // The tracked pointer is not in this event, so the move is ignored.
                if (pointerIndex == -1) return false

                val currentY = ev.getY(pointerIndex)
                // The delta is measured from the previous move, so the distance grows by the sum
                // of the moves; for example, moves at y 100, 130 and 120 add +30 and then -10.
                val deltaY = currentY - lastY
                lastY = currentY


                overScrollBy(deltaY)
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                if (activePointerId == ev.getPointerId(actionIndex)) {
                    // When the tracked finger lifts, tracking passes to pointer 1 if that finger
                    // was at index 0, and otherwise to pointer 0; lastY is read again to avoid a
                    // jump.
                    val newPointerIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = ev.getPointerId(newPointerIndex)
                    lastY = ev.getY(newPointerIndex)
                }
            }


            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                activePointerId = -1
                // Releasing the finger animates whatever distance is left back to 0.
                startRebound()
            }

        }
        return super.onTouchEvent(ev)
    }

    fun startRebound() {
        targetView ?: return

        // Animates from the current distance to 0, and each frame writes overScrollDistance and
        // applies it again, so overScrollBy can cancel the animation partway and continue from the
        // animated value.
        reboundAnimator = ValueAnimator.ofFloat(overScrollDistance, 0f)
        reboundAnimator?.apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                overScrollDistance = animator.animatedValue as Float
                applyOverScroll()
            }
            start()
        }
    }

    fun applyOverScroll() {
        val targetView = targetView ?: return

        // Scale grows by the distance relative to the target's height; for example, a height of
        // 500 px and a distance of 250 px give 1.5, and coerceAtLeast keeps the scale at 1 or
        // more.
        val factor = 1f + (overScrollDistance / targetView.height)
        val scale = 1f.coerceAtLeast(factor)

        // The pivot sits at the top edge, so the view grows downward while its top stays in place.
        targetView.pivotY = 0f
        targetView.scaleX = scale
        targetView.scaleY = scale

        // Extra height gained by the top-anchored view: in the 1.5 example this is 0.5 * 500 = 250
        // px, which equals the distance whenever the scale is above 1.
        val heightValue = (scale - 1f) * targetView.height

        // 应用到跟随的View
        followViewAction?.invoke(heightValue)
    }

    /**
     * 将overScroll滚动距离应用到当前View
     *
     * 在当前Layout中的子View与moveAction中加入overScrollBy事件。
     * 回弹动画将取消。
     *
     * @param deltaY 负数向上，正数向下
     */
    fun overScrollBy(deltaY: Float) {
        // A new drag stops the rebound first, so the animator's updates do not overwrite the
        // finger-driven distance.
        if (reboundAnimator?.isRunning == true) {
            reboundAnimator?.cancel()
        }

        overScrollDistance += deltaY

        // The clamp and applyOverScroll run only when a target view is set.
        targetView ?: return

        // Clamped to 0..500 px; for example, 480 plus a delta of 40 gives 500, and a negative
        // total gives 0.
        overScrollDistance = max(0f, min(overScrollDistance, 500f))

        applyOverScroll()
    }

    /**
     * @param targetView 跟随的View
     * @param followViewAction View跟随的大小，可根据需求自行设置
     */
    fun setFollowTarget(targetView: View, followViewAction: (Float) -> Unit) {
        // Replaces any earlier target and callback.
        this.targetView = targetView
        this.followViewAction = followViewAction
    }

    fun setTargetView(targetView: View) {
        // Sets only the target, so a callback given earlier to setFollowTarget is kept.
        this.targetView = targetView
    }
}
