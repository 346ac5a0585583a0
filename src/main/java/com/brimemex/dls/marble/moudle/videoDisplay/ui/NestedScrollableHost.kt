/*
 * Lets a scrollable child inside a ViewPager2 share gestures with the pager. On each intercepted
 * event it finds the nearest ViewPager2 ancestor, records the down point, and on moves compares
 * scaled distances with touch slop. Control goes only through requestDisallowInterceptTouchEvent
 * on the parent, since the base FrameLayout result is returned unchanged.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2.
 */
class NestedScrollableHost : FrameLayout {

    /**
     * Minimum scaled movement in pixels before a move is treated as a drag.
     */
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getChild(): View? {
        val count = childCount
        return if (count > 0) getChildAt(0) else null
    }

    /**
     * Returns null when no ancestor is a ViewPager2, and handleTouch then does nothing.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Negated because a finger moving by a positive delta scrolls content the other way, e.g.
        // delta 30f checks direction -1.
        val direction = -delta.sign.toInt()
        // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value throws.
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleTouch(ev: MotionEvent) {
        val parentViewPager: ViewPager2 = getParentViewPager() ?: return

        val orientation: Int = parentViewPager.orientation
        // If the child cannot scroll either way, the pager keeps its normal behaviour.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return // child cannot scroll in either direction
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Blocking the parent on down keeps the pager from taking the gesture before its
                // direction is known.
                downX = ev.x
                downY = ev.y
                // 设置 parent 不拦击，即传递给 child
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dX = ev.x - downX
                val dY = ev.y - downY
                val isVpHorizontal: Boolean = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The axis along the pager is halved: with a horizontal pager, dX 40 and dY 25
                // become 20 and 25, so the move counts as perpendicular.
                val scaledDX = Math.abs(dX) * if (isVpHorizontal) .5f else 1f
                val scaledDY = Math.abs(dY) * if (isVpHorizontal) 1f else .5f
                // Under slop nothing changes; past it, a perpendicular move lets parents
                // intercept, and a move along the pager stays with the child only while the child
                // can still scroll that way.
                val slop = touchSlop
                // Check if we should handle the event and let our child scroll instead
                if (scaledDX > slop || scaledDY > slop) {
                    // 滑动向量的方向跟 VP 是否一致
                    if (isVpHorizontal == (scaledDY > scaledDX)) {
                        // Scrolling item
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 优先处理 Child 的事件
                        if (canChildScroll(orientation, if (isVpHorizontal) dX else dY)) {
                            // Let child handle it
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Take over
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
