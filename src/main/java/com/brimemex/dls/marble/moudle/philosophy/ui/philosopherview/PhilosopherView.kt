/*
 * Draws a vertical timeline of years from MIN_YEAR to MAX_YEAR, with tick marks and labels, and
 * hosts up to four carousels of child views placed by year. Vertical position depends on two
 * values: yearOfTop, the year at the top edge, and timePerPx. Drags, flings, pinch zoom and
 * animateTimePerPx change these, then call clampYearTop and redraw, which asks each adapter to lay
 * out items in the visible year window. Horizontal drags move pageOffset between three pages, -1,
 * 0 and 1, and a Scroller polled by a TimeAnimator frame loop snaps it. Vertical drags are shared
 * with a nested scrolling parent, and layout requests are dropped while adapters add or lay out
 * children.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import android.animation.Animator
import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.OverScroller
import android.widget.Scroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import philosophy.layout.Layoutable
import app.util.ResUtils
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KMutableProperty0

/**
 * The NestedScrollingChild3 methods all delegate to nestedHelper. Each touch event goes to a
 * ScaleGestureDetector and, unless a pinch is in progress, to a GestureDetector.
 */
class PhilosopherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), NestedScrollingChild3 {

    /**
     * Wraps one child view for a carousel. layoutItem reads yearRange!!.profile.anchorY, so
     * yearRange must be set before the item is laid out. onRecycle is an empty hook for
     * subclasses.
     */
    open class ItemHolder(val view: View) {

        var index: Int = 0

        var yearRange: Layoutable<*>? = null

        open fun onRecycle() {}
    }

    /**
     * replaceAdapter hands this object to each adapter as its host. It exposes the year/pixel
     * mapping and child add, remove, measure and layout, but not the view's private state.
     */
    inner class ViewHelper {

        val ownerView: PhilosopherView = this@PhilosopherView

        fun convertYearToYHost(year: Float): Float = yearToY(year)

        val hostYearOfTop: Float get() = yearOfTop

        val hostTimePerPx: Float get() = timePerPx

        fun addChildView(view: View) {
            addView(view)
        }

        fun removeChildView(view: View) {
            removeView(view)
        }

        fun measureItem(itemHolder: ItemHolder) {
            measureItem(this@PhilosopherView, itemHolder)
        }

        fun layoutItem(item: ItemHolder) {
            layoutItem(this@PhilosopherView, item)
        }

        /**
         * Year at the bottom edge, for example yearOfTop 100, timePerPx 0.5 and height 800 give
         * 500.
         */
        val bottomYear: Float get() = hostYearOfTop + hostTimePerPx * height

        /**
         * While block runs, requestLayout calls caused by adding or removing children are ignored,
         * so a batch of changes does not request a relayout for each view.
         */
        fun runWithLayoutLock(block: () -> Unit) {
            suppressLayout = true
            block()
            suppressLayout = false
        }

        /**
         * A quarter of the width inside the side margins, for example width 1080 and sideMargin 50
         * give 245.
         */
        fun getItemWidth(): Float = ((width - Metrics.sideMargin * 2) / 4).toFloat()
    }

    /**
     * When true, drawYearTicks right-aligns labels to the left of the centre axis; when false, it
     * left-aligns them to the right.
     */
    var drawYearLeft = true

    /**
     * childWidthSpec stays 0 until onMeasure has run, so items added before the first measure pass
     * are not measured here.
     */
    private fun measureItem(self: PhilosopherView, v: ItemHolder) {
        val cws = childWidthSpec
        if (cws != 0) {
            val chs = childHeightSpec
            self.measureChild(v.view, cws, chs)
        }
    }

    private val adapterHost = ViewHelper()

    /**
     * While true, requestLayout returns early. redraw and replaceAdapter set it around adapter
     * work.
     */
    private var suppressLayout: Boolean = false

    /**
     * The old adapter recycles its items with layout suppressed and then loses its host. The new
     * adapter gets adapterHost before it is stored, so it can add children during the updateOffset
     * and redraw calls that follow. updateMinYearPerPx then resets the pinch-zoom floor from every
     * current adapter.
     */
    fun replaceAdapter(property: KMutableProperty0<PhilosopherCarousel<*>?>, adapter: PhilosopherCarousel<*>?) {
        property.get()?.let { old ->
            suppressLayout = true
            old.recycleAll()
            suppressLayout = false
            old.host = null
        }
        adapter?.host = adapterHost
        property.set(adapter)
        updateAdapterRanges()
        adapter?.updateOffset(pageOffset)
        updateMinYearPerPx()
        redraw()
    }

    fun setLeftAdapter(value: PhilosopherCarousel<*>?) {
        replaceAdapter(this::leftAdapter, value)
    }

    private var leftAdapter: PhilosopherCarousel<*>? = null

    fun setLeftWordAdapter(value: PhilosopherCarousel<*>?) {
        replaceAdapter(this::leftWordAdapter, value)
    }

    private var leftWordAdapter: PhilosopherCarousel<*>? = null

    fun setRightAdapter(value: PhilosopherCarousel<*>?) {
        replaceAdapter(this::rightAdapter, value)
    }

    private var rightAdapter: PhilosopherCarousel<*>? = null

    fun setRightWordAdapter(value: PhilosopherCarousel<*>?) {
        replaceAdapter(this::rightWordAdapter, value)
    }

    private var rightWordAdapter: PhilosopherCarousel<*>? = null

    private var pageOffset: Float = 0.0f

    /**
     * The target is page times the content width, for example width 1080 and sideMargin 50 give
     * -980 for page -1. The animated path reports the page when computeScrollStep sees the snap
     * finish. The direct path reports it at once.
     */
    fun scrollToPage(page: Int, animated: Boolean = true) {
        val targetOffset = (width - Metrics.sideMargin * 2) * page
        // Already on the page, so page mode ends and drags go back to being checked for direction.
        if (pageOffset == targetOffset) {
            isSnapping = false
            return
        }
        if (animated) {
            isSnapping = true
            snapScroller.startScroll(pageOffset.toInt(), 0, (targetOffset - pageOffset).toInt(), 0, 300)
        } else {
            setPageOffset(targetOffset.toFloat())
            onPageSelectListener?.invoke(page)
        }
    }

    /**
     * Receives the page from setPageOffset and the fraction of the way from that page toward the
     * next one.
     */
    var onPageScrollListener: ((page: Int, percent: Float) -> Unit)? = null

    var onPageSelectListener: ((page: Int) -> Unit)? = null

    /**
     * Clamps the offset to plus or minus the content width. Any negative offset counts as page -1,
     * and only the exact maximum counts as page 1. With maxOffset 980, offset -490 gives position
     * -1 and fraction 0.5, and offset 490 gives position 0 and fraction 0.5. All four adapters
     * then receive the clamped offset.
     */
    fun setPageOffset(offset: Float) {
        pageOffset = offset
        val maxOffset = (width - Metrics.sideMargin * 2).toFloat()
        if (pageOffset < -maxOffset) {
            pageOffset = -maxOffset
        } else if (pageOffset > maxOffset) {
            pageOffset = maxOffset
        }
        val position = when {
            pageOffset < 0 -> -1
            pageOffset == maxOffset -> 1
            else -> 0
        }
        val positionOffset = (pageOffset - position * maxOffset) / maxOffset
        onPageScrollListener?.invoke(position, positionOffset)
        leftAdapter?.updateOffset(pageOffset)
        rightAdapter?.updateOffset(pageOffset)
        leftWordAdapter?.updateOffset(pageOffset)
        rightWordAdapter?.updateOffset(pageOffset)
        redraw()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The ranges need the width, which adapters set before the first layout do not have.
        updateAdapterRanges()
        setPageOffset(pageOffset)
    }

    /**
     * Each adapter gets the range it may slide in: left [-max, 0], right [0, max], left word fixed
     * at -max, right word fixed at max. Nothing happens while width is 0; onSizeChanged calls this
     * again once the size is known.
     */
    private fun updateAdapterRanges() {
        if (width != 0) {
            val maxOffset = (width - Metrics.sideMargin * 2).toFloat()
            leftAdapter?.minOffset = -maxOffset
            rightAdapter?.minOffset = 0F
            leftWordAdapter?.minOffset = -maxOffset
            rightWordAdapter?.minOffset = maxOffset

            leftAdapter?.maxOffset = 0F
            rightAdapter?.maxOffset = maxOffset
            leftWordAdapter?.maxOffset = -maxOffset
            rightWordAdapter?.maxOffset = maxOffset
        }
    }

    // Y轴每像素对应的年份
    var timePerPx: Float = DEFAULT_TIME_PER_PX
        set(value) {
            // Every assignment notifies the listener and redraws. onScale and animateTimePerPx
            // also call the listener themselves, so it can hear the same value twice.
            field = value
            onTimePerPxChange?.invoke(value)
            redraw()
        }

    /**
     * Stops any fling and earlier zoom, then picks an anchor: the item nearest the top year on the
     * current page. On the centre page the anchor is whichever of the two items has the smaller
     * year, with a missing item counting as Float.MAX_VALUE. With no item, the anchor is the
     * middle of the view. Over 750 ms the ratio eases from timePerPx/target to 1. For example,
     * going from 2 to 1, the ratio starts at 2 and reaches 1.5 at fraction 0.5, giving timePerPx
     * 1.5.
     */
    fun animateTimePerPx(targetTimePerPx: Float) {
        flingScroller.abortAnimation()
        scrollAnimator?.cancel()
        val animRatio = timePerPx / targetTimePerPx
        val targetAnim = ValueAnimator.ofFloat(0F, 1F)
        targetAnim.duration = 750
        val item = when {
            pageOffset < 0F -> {
                leftAdapter?.findNearestItem(yearOfTop)
            }
            pageOffset > 0F -> {
                rightAdapter?.findNearestItem(yearOfTop)
            }
            else -> {
                val leftItem = leftAdapter?.findNearestItem(yearOfTop)
                val rightItem = rightAdapter?.findNearestItem(yearOfTop)
                if ((rightItem?.yearRange?.year ?: Float.MAX_VALUE) <
                    (leftItem?.yearRange?.year ?: Float.MAX_VALUE)) rightItem else leftItem
            }
        }
        // A found item must have a yearRange, or the !! throws.
        val targetPosition = if (item != null) yearToY(item.yearRange!!.year) else height / 2F
        val targetYear = yToYear(targetPosition)
        // Each frame shifts yearOfTop by the drift of the anchor's year, so the anchor stays at
        // the same screen y while the scale changes.
        targetAnim.addUpdateListener {
            val value = animRatio + (1 - animRatio) * it.animatedFraction
            timePerPx = value * targetTimePerPx
            val newTargetYear = yToYear(targetPosition)
            // targetPosition即originalY
            yearOfTop += targetYear - newTargetYear
            clampYearTop()
            onTimePerPxChange?.invoke(timePerPx)
            redraw()
            postInvalidateOnAnimation()
        }
        targetAnim.interpolator = AccelerateDecelerateInterpolator()
        targetAnim.start()
        scrollAnimator = targetAnim
    }

    /**
     * The running zoom animation. A new animateTimePerPx call, a touch down or detaching cancels
     * it.
     */
    private var scrollAnimator: Animator? = null

    var onTimePerPxChange: ((timePerPx: Float) -> Unit)? = null

    // 当前层次关系中，Y坐标对应的年份
    var yearOfTop = topYearEdge

    /**
     * Set when a pinch begins and cleared only by ACTION_DOWN in onInterceptTouchEvent. While
     * true, onTouchEvent skips the gesture detector.
     */
    private var isZooming: Boolean = false

    /**
     * True once a drag is judged horizontal or while a page snap runs. It switches onScroll and
     * onFling to page mode.
     */
    private var isSnapping = false

    private val textPaint = Paint()

    private val fadePaint = Paint()

    /**
     * Its position is in pixels measured from topYearEdge; setScrollYByPx turns it back into a
     * year.
     */
    private val flingScroller: OverScroller = OverScroller(context)

    private val snapScroller: Scroller = Scroller(context)

    /**
     * Polls both scrollers on every animation frame. It starts at construction and again on
     * attach, and stops on detach.
     */
    private val frameTimer = TimeAnimator().apply {
        setTimeListener { timeAnimator: TimeAnimator?, totalTime: Long, deltaTime: Long ->
            computeScrollStep()
        }
        start()
    }

    /**
     * Fling frames move the timeline vertically and snap frames move the page offset. Both can run
     * in the same tick.
     */
    private fun computeScrollStep() {
        if (flingScroller.computeScrollOffset()) {
            setScrollYByPx(flingScroller.currY)
            postInvalidateOnAnimation()
        }
        if (snapScroller.computeScrollOffset()) {
            val currX = snapScroller.currX
            // The final frame lands on the exact page edge, which need not be a whole pixel.
            setPageOffset(if (currX == snapScroller.finalX) (width - Metrics.sideMargin * 2) * Integer.signum(currX) else currX.toFloat())
            // On the final snap frame, page mode ends and the sign of pageOffset picks the page
            // that is reported.
            if (currX == snapScroller.finalX) {
                isSnapping = false
                if (pageOffset < 0) {
                    onPageSelectListener?.invoke(-1)
                } else if (pageOffset == 0F) {
                    onPageSelectListener?.invoke(0)
                } else {
                    onPageSelectListener?.invoke(1)
                }
            }
            postInvalidateOnAnimation()
        }
    }

    /**
     * Reverses computeVerticalScrollOffset. For example, topYearEdge -830, y 100 and timePerPx 2
     * give yearOfTop -630.
     */
    private fun setScrollYByPx(y: Int) {
        yearOfTop = topYearEdge + y * timePerPx
        redraw()
        postInvalidateOnAnimation()
    }

    /**
     * Reused buffer of x0, y0, x1, y1 groups. drawYearTicks fills it, and drawBackground draws it
     * in one drawLines call.
     */
    private val yearLines = ArrayList<Float>()

    /**
     * Adds a long tick centred on the view for year, and ten short ticks to the right of centre
     * for the years just before it, each a tenth of a step apart. It also draws the label just
     * above the tick. Returns whether the next major tick is still above the bottom edge and not
     * past MAX_YEAR.
     */
    private fun drawYearTicks(
        canvas: Canvas,
        year: Float,
        yearStep: Int,
        array: ArrayList<Float>,
        drawSub: Boolean = true
    ): Boolean {
        @Suppress("NAME_SHADOWING")
        val yearStep = if (year == 0F) {
            yearStep + 1
        } else {
            yearStep
        }
        @Suppress("NAME_SHADOWING")
        val year = if (year == 0F) 1F else year
        val py = yearToY(year)
        // Drawing stops once a tick is below the view or the next one would pass MAX_YEAR.
        val drawNext = py < height && year + yearStep <= MAX_YEAR
        val x = width / 2f
        val tickX = (width - TICK_LENGTH) / 2
        array.add(tickX)
        array.add(py)
        array.add(tickX + TICK_LENGTH)
        array.add(py)
        if (drawSub) {
            val subYearStep = yearStep / 10F
            if (subYearStep > 0f) {
                var i = 0
                var subYear = year - subYearStep
                while (i < 10) {
                    val subY = yearToY(subYear)
                    val subLeft = x
                    val subRight = x + TICK_GAP
                    array.add(subLeft)
                    array.add(subY)
                    array.add(subRight)
                    array.add(subY)
                    subYear -= subYearStep
                    i++
                }
            }
        }
        textPaint.textSize = TEXT_SIZE
        val textX: Float
        // The label sits TEXT_MARGIN away from the centre axis, on the side chosen by
        // drawYearLeft.
        if (drawYearLeft) {
            textPaint.textAlign = Paint.Align.RIGHT
            textX = width / 2 - TEXT_MARGIN
        } else {
            textPaint.textAlign = Paint.Align.LEFT
            textX = width / 2 + TEXT_MARGIN
        }
        textPaint.color = 0xFF979797.toInt()
        textPaint.strokeWidth = ResUtils.dpToPx(1f)
        canvas.drawText(formatYear(year.toInt()), textX, py - TEXT_MARGIN, textPaint)

        return drawNext
    }

    /**
     * The first block adds the ticks; the second adds the vertical axis from MIN_YEAR to MAX_YEAR,
     * clipped to the view, then strokes every buffered line with textPaint.
     */
    private fun drawBackground(canvas: Canvas) {
        run {
            val posTop = yearOfTop
            // When the top is at or before MIN_YEAR, the MIN_YEAR tick is drawn on its own,
            // without sub ticks, because nothing comes before it.
            val startTop = if (posTop <= MIN_YEAR) 1 else 0
            val top = posTop.coerceAtLeast(MIN_YEAR)
            val yearStep = pickZoomStep(timePerPx)
            yearLines.clear()
            if (startTop != 0) {
                drawYearTicks(canvas, MIN_YEAR, yearStep, yearLines, false)
            }
            // Integer division rounds toward zero to a multiple of the step. For example, top -730
            // with step 100 gives -700, and top 450 gives 400, which is just above the view.
            val fp = top.toInt() / yearStep * yearStep
            var yFP = fp.toFloat()
            // MIN_YEAR was already drawn above when it is a multiple of the step.
            if (yFP != MIN_YEAR) {
                drawYearTicks(canvas, yFP, yearStep, yearLines)
            }
            yFP += yearStep
            do {
                val drawNext: Boolean
                if (yFP == 0f) {
                    // 没有0年，改为绘制1年
                    drawNext = drawYearTicks(canvas, yFP + 1F, yearStep + 1, yearLines)
                } else if (yFP == yearStep + 0F) {
                    // The tick after year 1 shrinks its step by one so its sub ticks end at year
                    // 1. With step 100 they run down by 9.9 from 100 to 1.
                    drawNext = drawYearTicks(canvas, yFP, yearStep - 1, yearLines)
                } else {
                    // 绘制主刻度，带文字的
                    drawNext = drawYearTicks(canvas, yFP, yearStep, yearLines)
                }
                yFP += yearStep
            } while (drawNext)
        }
        run {
            textPaint.color = 0xFF979797.toInt()
            textPaint.strokeWidth = ResUtils.dpToPx(1f)
            // The axis runs from MIN_YEAR to MAX_YEAR but never beyond the view's top or bottom.
            val top = yearToY(MIN_YEAR).coerceAtLeast(0F)
            val bottom = yearToY(MAX_YEAR).coerceAtMost(height.toFloat())
            val x = width / 2F
            yearLines.add(x)
            yearLines.add(top)
            yearLines.add(x)
            yearLines.add(bottom)
            canvas.drawLines(yearLines.toFloatArray(), textPaint)
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {

        // Stops every motion, marks a new gesture so the first onScroll picks the direction,
        // resets lastY and starts a nested scroll. Returning false keeps ACTION_DOWN from being
        // intercepted.
        override fun onDown(e: MotionEvent): Boolean {
            flingScroller.abortAnimation()
            snapScroller.abortAnimation()
            isTouchActive = true
            lastY = 0
            scrollAnimator?.cancel()
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            return false
        }

        // True from onDown until the first onScroll. Direction is decided only on that first
        // scroll.
        var isTouchActive = true

        // In page mode, the fling picks the neighbouring page. A positive velocityX moves to page
        // 0 from the right side or to page -1 otherwise, and a negative one moves to page 0 from
        // the left side or to page 1 otherwise. Otherwise the vertical fling starts at the current
        // pixel offset, bounded by range minus extent, with velocity negated because the offset
        // grows as the finger moves up.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (isSnapping) {
                if (velocityX > 0F) {
                    if (pageOffset < 0F) {
                        scrollToPage(-1)
                    } else {
                        scrollToPage(0)
                    }
                } else {
                    if (pageOffset < 0F) {
                        scrollToPage(0)
                    } else {
                        scrollToPage(1)
                    }
                }
            } else {
                flingScroller.fling(
                    0, computeVerticalScrollOffset(), 0,
                    -velocityY.roundToInt(),
                    0, 0, 0,
                    computeVerticalScrollRange() - computeVerticalScrollExtent(),
                )
            }
            postInvalidateOnAnimation()
            return true
        }

        override fun onShowPress(e: MotionEvent) = Unit

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) = Unit

        // distanceX and distanceY are the movement since the previous event. The first scroll of a
        // gesture picks page mode if the horizontal part is larger.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (isTouchActive && !isSnapping) {
                isSnapping = distanceX.absoluteValue > distanceY.absoluteValue
            }
            isTouchActive = false
            if (isSnapping) {
                setPageOffset(pageOffset + distanceX)
            } else {

                // lastY holds the window shift the parent applied on the previous dispatch, and
                // that shift is removed from this distance.
                val dy = distanceY - lastY
                dispatchNestedPreScroll(0, dy.toInt(), nestedConsumed, nestedOffset, ViewCompat.TYPE_TOUCH)
                // What the parent did not consume in pre-scroll moves the timeline, converted from
                // pixels to years.
                val consumeY = dy - nestedConsumed[1]
                val consumePx = consumeY * timePerPx
                lastY = nestedOffset[1]

                yearOfTop += consumePx.toFloat()
                val yearToOverScroll = clampYearTop()
                redraw()

                if (yearToOverScroll != 0F) {
                    // Any part the clamp took back is turned into pixels and reported to the
                    // parent as unconsumed scroll.
                    val consumeOverScrollPx = yearToOverScroll / timePerPx
                    dispatchNestedScroll(
                        0, (consumeY - consumeOverScrollPx).roundToInt(), 0, consumeOverScrollPx.roundToInt(),
                        nestedOffset, ViewCompat.TYPE_TOUCH, nestedConsumed
                    )
                    lastY += nestedOffset[1]
                }
            }
            postInvalidateOnAnimation()
            return true
        }

    })

    /**
     * Does nothing until the view has a height. Items are laid out over a window reaching
     * TOP_OVERSCROLL above and BOTTOM_OVERSCROLL below the view. For example, yearOfTop 100,
     * timePerPx 1 and a 60 px overscroll give a top year of 40.
     */
    private fun redraw() {
        if (height == 0) return
        postInvalidateOnAnimation()
        clampYearTop()
        val topYear = yearOfTop - TOP_OVERSCROLL * timePerPx
        val bottomYear = (height + BOTTOM_OVERSCROLL) * timePerPx + yearOfTop
        suppressLayout = true
        leftAdapter?.layoutItems(topYear, bottomYear, timePerPx)
        rightAdapter?.layoutItems(topYear, bottomYear, timePerPx)
        leftWordAdapter?.layoutItems(topYear, bottomYear, timePerPx)
        rightWordAdapter?.layoutItems(topYear, bottomYear, timePerPx)
        suppressLayout = false
    }

    /**
     * The margin is in pixels and converted at the current scale, so it stays the same on screen
     * at any zoom.
     */
    private val bottomYearEdge: Float
        get() = MAX_YEAR + BOTTOM_YEAR_MARGIN * timePerPx

    private val topYearEdge: Float
        get() = MIN_YEAR - TOP_YEAR_MARGIN * timePerPx

    /**
     * For example, yearOfTop 100 and timePerPx 2 put year 300 at y 100; yToYear maps it back.
     */
    private fun yearToY(year: Float) = (year - yearOfTop) / timePerPx

    private fun yToYear(y: Float) = y * timePerPx + yearOfTop

    // Keeps yearOfTop inside the scrollable range and returns how far it was moved
    private fun clampYearTop(): Float {
        val originalTop = yearOfTop
        // The highest allowed top is the bottom edge minus one screen of years. For example,
        // bottom edge 2200, height 800 and timePerPx 2 give 600. When the content is shorter than
        // the screen, the top edge is used instead, so the content stays pinned to the top.
        val bottomYearEdgeInPx = bottomYearEdge - height * timePerPx
        val bottomYearEdge = when {
            bottomYearEdgeInPx < topYearEdge -> topYearEdge
            else -> bottomYearEdgeInPx
        }
        if (yearOfTop < topYearEdge) {
            yearOfTop = topYearEdge
        } else if (yearOfTop > bottomYearEdge) {
            yearOfTop = bottomYearEdge
        }
        // Positive when pulled back from past the bottom, negative when pushed down from above the
        // top.
        return originalTop - yearOfTop
    }

    companion object {

        const val MIN_YEAR = -800F
        const val MAX_YEAR = 2000F
        private val GRADIENT_HEIGHT = ResUtils.dpToPx(16f)
        // 越界滚动超出的宽度
        private val TOP_OVERSCROLL = ResUtils.dpToPx(60f)
        private val BOTTOM_OVERSCROLL = ResUtils.dpToPx(60f)

        /**
         * 160 dp make one inch, so this is pixels per inch, and DEFAULT_TIME_PER_PX is 400 years
         * per inch. For example, density 2 gives 1.25 years per pixel.
         */
        private val DENSITY_BASE = 160 * ResUtils.getDensity()

        private val DEFAULT_TIME_PER_PX = 400 / DENSITY_BASE
        /**
         * The zoomed-out limit enforced in onScale.
         */
        val maxTimePerPx get() = DEFAULT_TIME_PER_PX

        /** 无上限的偏移阈值 */
        const val unbounded = Float.MAX_VALUE

        const val SCALE_STEP = 5F
        private val TEXT_MARGIN = ResUtils.dpToPx(4f)
        private val TOP_YEAR_MARGIN = ResUtils.dpToPx(30f)
        private val BOTTOM_YEAR_MARGIN = ResUtils.dpToPx(100f)
        private val TEXT_SIZE = ResUtils.dpToPx(11f)

        private val TICK_LENGTH = ResUtils.dpToPx(20f)

        val tickLengthValue get() = TICK_LENGTH

        private val TICK_GAP = ResUtils.dpToPx(8f)
        val tickGapValue get() = TICK_GAP
        private val ZOOM_STEPS =
            arrayOf(400, 200, 100, 50, 25, 10, 5, 2, 1) // 显示Year的变化间隔

        val gradientHeightValue get() = GRADIENT_HEIGHT
        val textMarginValue get() = TEXT_MARGIN
        val textSizeValue get() = TEXT_SIZE

        val topOverscrollValue get() = TOP_OVERSCROLL
        val bottomOverscrollValue get() = BOTTOM_OVERSCROLL

        val topYearMarginValue get() = TOP_YEAR_MARGIN
        val bottomYearMarginValue get() = BOTTOM_YEAR_MARGIN

        /**
         * Converts each label step to a years-per-pixel threshold, for example 1.25, 0.625, 0.3125
         * at density 2.
         */
        private val ZOOM_STEP_LIST = ZOOM_STEPS.mapTo(arrayListOf()) { it / DENSITY_BASE }

        const val DEFAULT_ZOOM = 1.3F

        const val DEFAULT_ZOOM_ALT = 1.3F

        /**
         * Finds the first threshold that timePerPx reaches and then takes the next coarser step.
         * At density 2, a timePerPx of 0.3 first meets 0.15625 at index 3, so the result is 100.
         * Values below every threshold get the finest step, 1.
         */
        fun pickZoomStep(timePerPx: Float): Int {
            var index = ZOOM_STEP_LIST.indexOfFirst { timePerPx >= it }
            if (index > 0) {
                index--
            }
            if (index < 0) {
                index = ZOOM_STEPS.size - 1
            }
            return ZOOM_STEPS[index]
        }

        /**
         * For example, -500 becomes "500BC", 1 becomes "1AD" and 1500 stays "1500".
         */
        fun formatYear(year: Int): String {
            return when {
                year < 0 -> "${-year}BC"
                year == 1 -> "${year}AD"
                else -> year.toString()
            }
        }

        /**
         * sideMargin sets the page width, the child width and the edges of the fade strip.
         */
        object Metrics {
            val sideMargin get() = SIDE_MARGIN
            private val SIDE_MARGIN = ResUtils.dpToPx(18.5f)
            val strokeWidth get() = STROKE_WIDTH
            private val STROKE_WIDTH = ResUtils.dpToPx(1f)
            val labelSpacing get() = LABEL_SPACING
            private val LABEL_SPACING = ResUtils.dpToPx(10f)
            const val GRID_COLOR = 0xFF4DECC0.toInt()
        }
    }

    /**
     * Scratch arrays reused by onScroll for the nested scroll calls.
     */
    private val nestedOffset: IntArray = IntArray(2)
    private val nestedConsumed: IntArray = IntArray(2)
    /**
     * Restarts the frame loop that onDetachedFromWindow cancelled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        frameTimer.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        frameTimer.cancel()
        scrollAnimator?.cancel()
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedHelper.isNestedScrollingEnabled
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedHelper.startNestedScroll(axes, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray,
    ) {
        return nestedHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        return nestedHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        return nestedHelper.setNestedScrollingEnabled(enabled)
    }

    override fun stopNestedScroll(type: Int) {
        return nestedHelper.stopNestedScroll(type)
    }

    private val nestedHelper = NestedScrollingChildHelper(this)
    private var lastY: Int = 0
    override fun computeVerticalScrollExtent(): Int = height

    /**
     * The distance in pixels from the top edge to the current top. For example, edge -830,
     * yearOfTop -630 and timePerPx 2 give 100.
     */
    override fun computeVerticalScrollOffset(): Int {
        val currentYearInPx = yearToY(topYearEdge)
        if (currentYearInPx.isNaN()) {
            println(currentYearInPx)
        }
        return abs(currentYearInPx.roundToInt())
    }

    /**
     * The pixel span between the two edges, but never less than the view height.
     */
    override fun computeVerticalScrollRange(): Int {
        val maxScrollY = (bottomYearEdge - topYearEdge) / timePerPx
        return max(height, maxScrollY.roundToInt())
    }

    /**
     * The smallest minDistance among the adapters, with a missing adapter counting as the default.
     * onScale uses it as the zoom-in floor.
     */
    private fun updateMinYearPerPx() {
        val minD1 = min((leftAdapter?.minDistance ?: DEFAULT_TIME_PER_PX), (rightAdapter?.minDistance ?: DEFAULT_TIME_PER_PX))
        val minD2 = min((leftWordAdapter?.minDistance ?: DEFAULT_TIME_PER_PX), (rightWordAdapter?.minDistance ?: DEFAULT_TIME_PER_PX))
        minYearPerPx = min(minD1, minD2)
    }

    private val scaleDetector: ScaleGestureDetector

    /**
     * -1 until an adapter is set; onScale ignores values that are not positive.
     */
    var minYearPerPx = -1F
        private set

    init {
        textPaint.isAntiAlias = true
        setWillNotDraw(false)
        isNestedScrollingEnabled = true
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {

            // Spreading the fingers gives a factor above 1 and fewer years per pixel. The result
            // is clamped between minYearPerPx and maxTimePerPx. yearOfTop then shifts so the year
            // under the focus when the pinch began stays at that focus y.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                timePerPx /= detector.scaleFactor
                if (timePerPx > maxTimePerPx) {
                    timePerPx = maxTimePerPx
                }
                // 限制最小刻度
                if (minYearPerPx > 0F && timePerPx < minYearPerPx) {
                    timePerPx = minYearPerPx
                }
                onTimePerPxChange?.invoke(timePerPx)
                val checkRefY = yToYear(focusY)
                yearOfTop += focusYear - checkRefY
                clampYearTop()
                redraw()
                postInvalidateOnAnimation()
                return true
            }

            var focusY: Float = 0F

            var focusYear: Float = 0F

            // Stores the focus and its year once per pinch and ends any nested scroll that was in
            // progress.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                isZooming = true
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                focusY = detector.focusY
                focusYear = yToYear(focusY)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {}

        })
        // Quick scale is turned off, so a double-tap-and-drag does not zoom.
        scaleDetector.isQuickScaleEnabled = false
        // 载入屏幕上方的渐变
        fadePaint.setAntiAlias(true)
        fadePaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        // DST_IN with a gradient from transparent to opaque black over GRADIENT_HEIGHT makes
        // everything already drawn fade out at the top edge.
        fadePaint.setShader(LinearGradient(
            0f,
            0f,
            0f,
            GRADIENT_HEIGHT,
            intArrayOf(
                0,
                -0x1000000
            ),
            null,
            Shader.TileMode.CLAMP
        ))
    }

    /**
     * The offscreen layer limits the DST_IN strip to this view's own pixels. Drawing the strip
     * after super.draw fades the children as well, but only between the side margins.
     */
    override fun draw(canvas: Canvas) {
        val save = canvas.saveLayer(null, null)
        super.draw(canvas)
        canvas.drawRect(
            Metrics.sideMargin,
            0f,
            width - Metrics.sideMargin,
            GRADIENT_HEIGHT,
            fadePaint
        )
        canvas.restoreToCount(save)
    }

    /**
     * Stored by onMeasure for measureItem; 0 means measuring has not run yet.
     */
    private var childWidthSpec: Int = 0

    private var childHeightSpec: Int = 0

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        leftAdapter?.refreshItems()
        rightAdapter?.refreshItems()
        leftWordAdapter?.refreshItems()
        rightWordAdapter?.refreshItems()
    }

    /**
     * Skips GONE views. The view is centred horizontally, with top at minus the rounded anchorY so
     * the anchor point sits at y 0. For example, anchorY 40.4 gives top -40. The pivot is set to
     * the anchor, so scaling and rotation happen around it.
     */
    private fun layoutItem(self: PhilosopherView, item: ItemHolder) {
        if (item.view.visibility == GONE) return
        val y = item.yearRange!!.profile.anchorY
        val w = item.view.measuredWidth
        val left = (self.width - w) / 2
        val top = -y.roundToInt()
        item.view.layout(left, top, left + w, top + item.view.measuredHeight)
        item.view.pivotX = item.view.width / 2F
        item.view.pivotY = item.yearRange!!.profile.anchorY
    }

    override fun requestLayout() {
        if (suppressLayout) return
        super.requestLayout()
    }

    /**
     * Each child is exactly half the width minus one side margin, for example 1080 and 50 give
     * 490, and takes the parent's height spec unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val myWidth = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureSpec =
            MeasureSpec.makeMeasureSpec(
                ((myWidth / 2).toFloat() - Metrics.sideMargin).toInt(),
                MeasureSpec.EXACTLY
            )
        childHeightSpec = heightMeasureSpec
        childWidthSpec = measureSpec
        measureChildren(measureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (isZooming) {
            // do nothing
        } else if (!gestureDetector.onTouchEvent(event)) {
            super.onTouchEvent(event)
        }
        val triggerEvent = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
        if (triggerEvent) {
            stopNestedScroll(ViewCompat.TYPE_TOUCH)
            // A fling already started a snap, so this only handles a drag released without one.
            // The threshold is half the content width, for example 490 for 980.
            if (snapScroller.isFinished && isSnapping) {
                val maxOffset = (width - Metrics.sideMargin * 2F) / 2F
                if (pageOffset < -maxOffset) {
                    scrollToPage(-1)
                } else if (pageOffset > maxOffset) {
                    scrollToPage(1)
                } else {
                    scrollToPage(0)
                }
            }
        }
        return true
    }

    /**
     * ACTION_DOWN resets the pinch flag. Events are intercepted once a pinch starts, or on a MOVE
     * the gesture detector consumed. The parent is always asked not to intercept.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            isZooming = false
        }
        scaleDetector.onTouchEvent(ev)
        var intercept = isZooming
        if (!intercept && ev.action != MotionEvent.ACTION_UP) {
            intercept = gestureDetector.onTouchEvent(ev) && ev.action == MotionEvent.ACTION_MOVE
        }
        parent?.requestDisallowInterceptTouchEvent(true)
        return intercept || super.onInterceptTouchEvent(ev)
    }

    /**
     * Each adapter's draw2 runs after the background, in the order left, right, left word, right
     * word.
     */
    private fun drawYears(canvas: Canvas) {
        leftAdapter?.draw2(canvas)
        rightAdapter?.draw2(canvas)
        leftWordAdapter?.draw2(canvas)
        rightWordAdapter?.draw2(canvas)
    }

    /**
     * The background goes first so adapter drawing lands above the ticks; ViewGroup draws the
     * children afterwards.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawYears(canvas)
    }

}
