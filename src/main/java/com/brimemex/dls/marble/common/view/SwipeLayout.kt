/*
 * Implements swipe-to-reveal: the first child is the content and any later child is a menu placed
 * just past one edge; dragging scrolls this view's own content by scrollX or scrollY to bring the
 * menu into view. Both onInterceptTouchEvent and onTouchEvent pass every event to
 * handleTouchEvent, so moves over child views are tracked too. On release, smoothOpen or
 * smoothClose animates the scroll to ±menuSize or back to 0, and the listener is told at the end.
 * onMeasure must run first, since it sets menuSize and maxOffset. The companion state is shared by
 * every instance, so a touch-down on one layout closes another that is open.
 */
package com.brimemex.dls.marble.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

class SwipeLayout(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {

    companion object {
        /**
         * Shared by all instances; smoothOpen sets it, ACTION_DOWN on a different instance closes
         * it, and onDetachedFromWindow clears it.
         */
        private var openedLayout: SwipeLayout? = null
        private var touching = false
    }

    /**
     * Obtained lazily on the first event of a gesture, and recycled and nulled on up or cancel, so
     * each gesture starts with a fresh tracker.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Id of the first pointer at ACTION_DOWN; the release velocity is read for this pointer.
     */
    private var pointerId = 0

    /**
     * Measured width (directions 0 and 2) or height (1 and 3) of the menu child, set in onMeasure;
     * it is the open scroll target, and half of it is the release threshold.
     */
    private var menuSize = 0
    /**
     * Always equal to menuSize; it is the limit that move handling clamps the scroll to.
     */
    private var maxOffset = 0
    /**
     * Set once a move passes the direction test; while set, move and up events return true, which
     * takes the gesture from child views.
     */
    private var isDragging = false
    /**
     * Changes only when an animation ends or close() runs, not while dragging.
     */
    private var isOpen = false

    private var swipeListener: SwipeListener? = null
    /**
     * Raw screen position at ACTION_DOWN; the slop, direction and tap checks all measure against
     * it.
     */
    private var downPoint = PointF(0f, 0f)
    /**
     * Position of the last applied move, so each scroll step is the delta since that move.
     */
    private var lastPoint = PointF(0f, 0f)

    // Side of the menu: 0 = left, 1 = top, 2 = right, 3 = bottom
    private var swipeDirection = 2
    /**
     * When false, moves return early with no scrolling, but down and up are still handled, so a
     * tap still reaches onClick.
     */
    private var canDrag = true

    private var touchSlop = 0
    private var maxFlingVelocity = 0

    init {
        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
        maxFlingVelocity = ViewConfiguration.get(this.context).scaledMaximumFlingVelocity
    }

    /**
     * Records this layout as openedLayout at once, then animates the scroll linearly over 100 ms
     * from its current value to the open offset: -menuSize for 0 and 1, +menuSize for 2 and 3. For
     * example, direction 2 with menuSize 120 and scrollX 40 animates 40 to 120. isOpen and
     * onOpened wait for the end of the animation.
     */
    fun smoothOpen() {
        openedLayout = this
        var anim = ValueAnimator.ofInt(scrollX, menuSize)
        when (swipeDirection) {
            0 -> {
                anim = ValueAnimator.ofInt(scrollX, -menuSize)
                anim.addUpdateListener(SmoothOpenUpdateListener(0, this))
            }
            1 -> {
                anim = ValueAnimator.ofInt(scrollY, -menuSize)
                anim.addUpdateListener(SmoothOpenUpdateListener(1, this))
            }
            2 -> {
                anim = ValueAnimator.ofInt(scrollX, menuSize)
                anim.addUpdateListener(SmoothOpenUpdateListener(2, this))
            }
            3 -> {
                anim = ValueAnimator.ofInt(scrollY, menuSize)
                anim.addUpdateListener(SmoothOpenUpdateListener(3, this))
            }
        }
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isOpen = true
                swipeListener?.onOpened(this@SwipeLayout)
            }
        })
        anim.duration = 100
        anim.start()
    }

    /**
     * Returns true only while a drag is in progress. Once it has returned true from
     * onInterceptTouchEvent, the rest of the gesture goes to onTouchEvent, which calls this method
     * again.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.set(event.rawX, event.rawY)
                lastPoint.set(event.rawX, event.rawY)
                pointerId = event.getPointerId(0)
                // A touch on any other layout closes the one that is currently open.
                if (openedLayout != null && openedLayout != this && openedLayout!!.isOpen) {
                    openedLayout?.smoothClose()
                }
                if (!touching) {
                    touching = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!canDrag) {
                    return false
                }
                // Deltas are measured from lastPoint, the last applied move, not from the down
                // point.
                val disX = event.rawX - lastPoint.x
                val disY = event.rawY - lastPoint.y
                // A move counts as a drag when the swipe axis leads and the layout is already open
                // or the finger has moved toward opening (direction 2: left of the down point).
                // Disallowing the parent's intercept then keeps a scrolling parent from taking the
                // gesture. Only direction 2 also requires the touch slop here.
                when (swipeDirection) {
                    0 -> {
                        if (Math.abs(disX) > Math.abs(disY) && (isOpen || event.rawX > downPoint.x)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            if (!isDragging) {
                                isDragging = true
                            }
                        }
                    }
                    1 -> {
                        if (Math.abs(disY) > Math.abs(disX) && (isOpen || event.rawY > downPoint.y)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            if (!isDragging) {
                                isDragging = true
                            }
                        }
                    }
                    2 -> {
                        if (Math.abs(event.rawX - downPoint.x) >= touchSlop && Math.abs(disX) > Math.abs(disY) && (isOpen || event.rawX < downPoint.x)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            if (!isDragging) {
                                isDragging = true
                            }
                        }
                    }
                    3 -> {
                        // Here both isDragging and the parent request depend on the direction.
                        if (Math.abs(disY) > Math.abs(disX)) {
                            if (isOpen || event.rawY < downPoint.y) {
                                parent.requestDisallowInterceptTouchEvent(true)
                                if (!isDragging) {
                                    isDragging = true
                                }
                            }
                        }
                    }
                }
                // Scrolling happens once the finger is a touch slop from the down point, whether
                // or not isDragging is set. Because lastPoint is not moved before that, the first
                // step covers the whole distance from the down point.
                when (swipeDirection) {
                    0 -> {
                        if (Math.abs(event.rawX - downPoint.x) >= touchSlop) {
                            val dx = event.rawX - lastPoint.x
                            scrollBy(-dx.toInt(), 0)
                            lastPoint.set(event.rawX, event.rawY)
                            if (dx < 0 && Math.abs(scrollX) - Math.abs(dx) <= 0) {
                                scrollTo(0, 0)
                            }
                            if (dx > 0 && Math.abs(scrollX) >= maxOffset) {
                                scrollTo(-maxOffset, 0)
                            }
                        }
                    }
                    1 -> {
                        if (Math.abs(event.rawY - downPoint.y) >= touchSlop) {
                            val dy = event.rawY - lastPoint.y
                            scrollBy(0, -dy.toInt())
                            lastPoint.set(event.rawX, event.rawY)
                            if (dy < 0 && Math.abs(scrollY) - Math.abs(dy) <= 0) {
                                scrollTo(0, 0)
                            }
                            if (dy > 0 && Math.abs(scrollY) >= maxOffset) {
                                scrollTo(0, -maxOffset)
                            }
                        }
                    }
                    2 -> {
                        // Direction 2 example, maxOffset 120: scrollX 100 and dx -30 give 130,
                        // which clamps to 120. Closing from scrollX 20 with dx +25 gives -5, and
                        // abs(-5) - 25 <= 0 snaps it to 0. The checks read scrollX after scrollBy.
                        if (Math.abs(event.rawX - downPoint.x) >= touchSlop) {
                            val dx = event.rawX - lastPoint.x
                            scrollBy(-dx.toInt(), 0)
                            lastPoint.set(event.rawX, event.rawY)
                            if (dx > 0 && Math.abs(scrollX) - Math.abs(dx) <= 0) {
                                scrollTo(0, 0)
                            }
                            if (dx < 0 && Math.abs(scrollX) >= maxOffset) {
                                scrollTo(maxOffset, 0)
                            }
                        }
                    }
                    3 -> {
                        if (Math.abs(event.rawY - downPoint.y) >= touchSlop) {
                            val dy = event.rawY - lastPoint.y
                            scrollBy(0, -dy.toInt())
                            lastPoint.set(event.rawX, event.rawY)
                            if (dy > 0 && Math.abs(scrollY) - Math.abs(dy) <= 0) {
                                scrollTo(0, 0)
                            }
                            if (dy < 0 && Math.abs(scrollY) >= maxOffset) {
                                scrollTo(0, maxOffset)
                            }
                        }
                    }
                }
                if (isDragging) {
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // Velocity is in pixels per second, capped at the system maximum fling
                    // velocity.
                    velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    when (swipeDirection) {
                        0 -> {
                            val xVelocity = velocityTracker!!.getXVelocity(pointerId)
                            // A fling faster than 1000 px/s decides the result by its sign.
                            // Otherwise the position does: for direction 2 with menuSize 120,
                            // scrollX 70 (at least 60) opens and 50 closes.
                            if (xVelocity > 1000) {
                                smoothOpen()
                            } else if (xVelocity < -1000) {
                                smoothClose()
                            } else if (Math.abs(scrollX) >= menuSize / 2) {
                                smoothOpen()
                            } else if (Math.abs(scrollX) < menuSize / 2) {
                                smoothClose()
                            }
                        }
                        1 -> {
                            val yVelocity = velocityTracker!!.getYVelocity(pointerId)
                            if (yVelocity > 1000) {
                                smoothOpen()
                            } else if (yVelocity < -1000) {
                                smoothClose()
                            } else if (Math.abs(scrollY) >= menuSize / 2) {
                                smoothOpen()
                            } else if (Math.abs(scrollY) < menuSize / 2) {
                                smoothClose()
                            }
                        }
                        2 -> {
                            val xVelocity = velocityTracker!!.getXVelocity(pointerId)
                            if (xVelocity < -1000) {
                                smoothOpen()
                            } else if (xVelocity > 1000) {
                                smoothClose()
                            } else if (Math.abs(scrollX) >= menuSize / 2) {
                                smoothOpen()
                            } else if (Math.abs(scrollX) < menuSize / 2) {
                                smoothClose()
                            }
                        }
                        3 -> {
                            val yVelocity = velocityTracker!!.getYVelocity(pointerId)
                            if (yVelocity < -1000) {
                                smoothOpen()
                            } else if (yVelocity > 1000) {
                                smoothClose()
                            } else if (Math.abs(scrollY) >= menuSize / 2) {
                                smoothOpen()
                            } else if (Math.abs(scrollY) < menuSize / 2) {
                                smoothClose()
                            }
                        }
                    }
                } else if (Math.abs(event.rawX - downPoint.x) < touchSlop && Math.abs(event.rawY - downPoint.y) < touchSlop) {
                    if (swipeListener != null && !isOpen) {
                        swipeListener?.onClick(this)
                    }
                }
                lastPoint.set(0f, 0f)
                if (velocityTracker != null) {
                    velocityTracker!!.clear()
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
                touching = false
                // Clears the drag and consumes the event that ends it, so children do not also act
                // on it.
                if (isDragging) {
                    isDragging = false
                    return true
                }
            }
        }
        return false
    }

    /**
     * Jumps to 0 with no animation and reports onClosed at once; openedLayout is left as it is.
     */
    fun close() {
        scrollTo(0, 0)
        isOpen = false
        swipeListener?.onClosed(this)
    }

    /**
     * Animates the scroll back to 0 in 100 ms on the swipe axis: horizontal (listener mode 1) for
     * directions 0 and 2, vertical (mode 2) for 1 and 3. isOpen is cleared and onClosed fires when
     * it ends.
     */
    fun smoothClose() {
        var anim = ValueAnimator.ofInt(scrollX, 0)
        anim.addUpdateListener(SmoothCloseUpdateListener(0, this))
        when (swipeDirection) {
            0, 2 -> {
                anim = ValueAnimator.ofInt(scrollX, 0)
                anim.addUpdateListener(SmoothCloseUpdateListener(1, this))
            }
            1, 3 -> {
                anim = ValueAnimator.ofInt(scrollY, 0)
                anim.addUpdateListener(SmoothCloseUpdateListener(2, this))
            }
        }
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isOpen = false
                swipeListener?.onClosed(this@SwipeLayout)
            }
        })
        anim.duration = 100
        anim.start()
    }

    /**
     * Closes whatever layout is recorded as open, which may be another instance, then clears the
     * shared record.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (openedLayout != null) {
            openedLayout?.smoothClose()
            openedLayout = null
        }
    }

    /**
     * Runs the handler on every event heading to a child and intercepts as soon as it reports a
     * drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val b = handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev) or b
    }

    /**
     * The first child sits at the padding origin, and l and t move to its right and bottom edges.
     * Other children sit just outside the content on the swipe side. Example: padding 0, content
     * width 300, menu width 120, direction 2 places the menu at 300..420, which is fully shown at
     * scrollX 120.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l = paddingLeft
        var t = paddingTop
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            if (index == 0) {
                child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
                l += child.measuredWidth
                t += child.measuredHeight
            } else {
                when (swipeDirection) {
                    0 -> {
                        val childLeft = paddingLeft - child.measuredWidth
                        val childTop = paddingTop
                        val childRight = paddingLeft
                        val childBottom = paddingTop + child.measuredHeight
                        child.layout(childLeft, childTop, childRight, childBottom)
                    }
                    1 -> {
                        val childLeft = paddingLeft
                        val childTop = paddingTop - child.measuredHeight
                        val childRight = paddingLeft + child.measuredWidth
                        val childBottom = paddingTop
                        child.layout(childLeft, childTop, childRight, childBottom)
                    }
                    2 -> {
                        val childLeft = l
                        val childTop = paddingTop
                        val childRight = l + child.measuredWidth
                        val childBottom = paddingTop + child.measuredHeight
                        child.layout(childLeft, childTop, childRight, childBottom)
                    }
                    3 -> {
                        val childLeft = paddingLeft
                        val childTop = t
                        val childRight = paddingLeft + child.measuredWidth
                        val childBottom = t + child.measuredHeight
                        child.layout(childLeft, childTop, childRight, childBottom)
                    }
                }
            }
        }
        // A relayout while open animates again to the open offset.
        if (isOpen) {
            smoothOpen()
        }
    }

    /**
     * Size is the first visible child's size plus padding. Menus are measured with the cross axis
     * fixed to the content's size; with more than one menu, the last one sets menuSize.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A clickable view gets true from the default onTouchEvent, so it keeps receiving the
        // gesture even when no child consumes it.
        isClickable = true
        val count = childCount
        var mWidth = 0
        var mHeight = 0
        for (index in 0 until count) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            if (index == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                mWidth = child.measuredWidth
                mHeight = child.measuredHeight
            } else {
                when (swipeDirection) {
                    0 -> {
                        measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY))
                        menuSize = child.measuredWidth
                    }
                    1 -> {
                        measureChild(child, MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
                        menuSize = child.measuredHeight
                    }
                    2 -> {
                        measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY))
                        menuSize = child.measuredWidth
                    }
                    3 -> {
                        measureChild(child, MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
                        menuSize = child.measuredHeight
                    }
                }
                maxOffset = menuSize
            }
        }
        setMeasuredDimension(
            paddingLeft + paddingRight + mWidth,
            paddingTop + paddingBottom + mHeight
        )
    }

    /**
     * If the handler does not consume the event, the default clickable handling does.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = handleTouchEvent(event)
        return if (b) b else super.onTouchEvent(event)
    }

    /**
     * Takes effect on the next move event; a drag already in progress stops scrolling.
     */
    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    fun setSwipeListener(listener: SwipeListener) {
        this.swipeListener = listener
    }

    // Modes 0 and 2 scroll horizontally, 1 and 3 vertically
    class SmoothOpenUpdateListener(private val mode: Int, private val layout: SwipeLayout) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Moves the animated axis to the animator's current value and keeps the other axis at 0.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            when (mode) {
                0, 2 -> layout.scrollTo(value, 0)
                1, 3 -> layout.scrollTo(0, value)
            }
        }
    }

    // Modes 0 and 1 scroll horizontally, 2 vertically
    class SmoothCloseUpdateListener(private val mode: Int, private val layout: SwipeLayout) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Moves one axis to the animated value, keeping the other at 0; the closing scroll always
         * ends at 0.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            when (mode) {
                0, 1 -> layout.scrollTo(value, 0)
                2 -> layout.scrollTo(0, value)
            }
        }
    }

    /**
     * onOpened and onClosed come after the animation ends, or at once from close(); onClick comes
     * only from a tap while closed.
     */
    interface SwipeListener {
        fun onClosed(layout: SwipeLayout)
        fun onOpened(layout: SwipeLayout)
        fun onClick(layout: SwipeLayout)
    }

}
