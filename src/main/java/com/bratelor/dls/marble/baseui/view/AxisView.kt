/*
 * Lays out one vertical bar per ChartDataItem, stacked top to bottom with the item's title and
 * optional subtitle to its left, plus a caller-supplied thumb view at the right edge that points
 * at a value along the bars. onMeasure turns each item's minValue into a bar height through a
 * shared pixels-per-unit weight, and onLayout stacks the bars and derives the scroll range. Every
 * bar and label shares one vertical translation: dragging left of the thumb scrolls them, with
 * fling through an OverScroller, while dragging the thumb moves it and auto-scrolls the bars near
 * the edges. updateSelection highlights the axis under the thumb, and notifyScrollChanged turns
 * the thumb position back into a value for onScrollChangeListener. attachThumb must run before
 * dataList is set.
 */
package com.bratelor.dls.marble.baseui.view

import android.animation.TimeAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import android.widget.TextView
import app.util.ResUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class AxisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Both insets are placeholders until onMeasure recomputes them from the thumb's measured
     * height and anchor.
     */
    private var topInset = ResUtils.roundDpToPx(15f)
    private var bottomInset = ResUtils.roundDpToPx(15f)
    /**
     * Maximum title width in ems; it is read only when a label is created, so a change takes
     * effect on the next rebuild.
     */
    var textWidthEm = 5

    /**
     * Receives the value under the thumb, as computed in notifyScrollChanged, and the current
     * MODE_* constant.
     */
    var onScrollChangeListener: ((offset: Float, mode: Int) -> Unit)? = null
    /**
     * Y of the last handled touch event; drag deltas are measured from it.
     */
    var lastY = 0f
    /**是否刚决策滚动的开始*点击后down-move-up*/
    var mStartDrag = false
    /**决策是否滚动bar或滚动左侧区域*/
    var moveBar = false

    /**
     * Fraction of the thumb's height where its pointer sits, e.g. 0.5 for the middle; layoutThumb
     * offsets the thumb so that its translationY is the pointer's y.
     */
    var anchor = 0f
        private set

    /**
     * Setting the list recreates every child view, and rebuildViews reads thumbView, so
     * attachThumb must have run first.
     */
    var dataList: List<ChartDataItem>? = null
        set(value) {
            field = value
            rebuildViews()
            requestLayout()
        }

    lateinit var thumbView: View

    /**
     * Sum of all items' minValue, the upper end of the value range.
     */
    private var totalSize = 0
    /**
     * Pixels per value unit shared by the bars; inverseMaxWeight is units per pixel.
     */
    private var maxWeight = 0f
    private var inverseMaxWeight = 0f
    private lateinit var views: List<ChartAxisHolder>

    /**
     * One of the MODE_* constants; it is passed to the listener with each value.
     */
    private var mode = 0
    /**
     * -1 means no value has been applied yet, which makes the first onLayout scroll to 0.
     */
    private var scrollFraction = -1f


    /**
     * The bar translation stays within [minScrollY, maxScrollY]; maxScrollY stays 0, so the bars
     * can only move up from their laid-out place.
     */
    private var maxScrollY = 0f//+
    /**
     * Set in onLayout: negative by the amount the content overflows, or 0 when it fits.
     */
    private var minScrollY = 0f//-

    /**
     * Range allowed for the thumb's pointer y, set in layoutThumb.
     */
    private var topBound = 0f
    private var bottomBound = 0f


    /**
     * Axis under the thumb; assigned in updateSelection, which must run before notifyScrollChanged
     * reads it.
     */
    private lateinit var selectedAxis: ChartAxisHolder


    private val scroller = OverScroller(context)
    private val velocityTracker = VelocityTracker.obtain()
    /**
     * When true, measureBar caps each bar at AxisDimens.maxBarHeight(); it becomes false once
     * onMeasure has stretched the weight to fill the view.
     */
    private var fitsContent = true

    /**
     * Runs advanceFling on every frame while the scroller flings the bars.
     */
    private val flingAnimator = TimeAnimator().apply {
        setTimeListener { _, _, _ -> advanceFling() }
    }

    /**
     * Auto-scrolls while the thumb is dragged past bottomBound; the time listener's third argument
     * is the time since the previous frame.
     */
    private val bottomEdgeAnimator = TimeAnimator().apply {
        setTimeListener { _, _, elapsed -> scrollDownFrame(elapsed) }
    }

    private val topEdgeAnimator = TimeAnimator().apply {
        setTimeListener { _, _, elapsed -> scrollUpFrame(elapsed) }
    }
    private var touchSlop = 0
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0


    /*
    绑定bar的y
     */
    private val barTransY: Float
        get() = views[0].title.translationY

    /**
     * Every title, bar and subtitle shares one translation, which is why barTransY can read it
     * from the first title; the thumb is moved separately.
     */
    private fun setBarTransY(value: Float) {
        for (c in views) {
            c.title.translationY = value
            c.axis.translationY = value
            c.data?.translationY = value
        }
    }


    fun moveThumbBy(delta: Float) {
        thumbView.translationY += delta
    }

    /**
     * Clamps the pointer y to [topBound, bottomBound], then keeps it no higher than the first
     * bar's current top, so the thumb cannot point above the content.
     */
    fun clampThumbTo(y: Float) {
        var target = y
        target = when {
            target < topBound -> {
                topBound
            }
            target > bottomBound -> {
                bottomBound
            }
            else -> {
                target
            }
        }
        if (target < views[0].axis.top + barTransY) {
            target = views[0].axis.top + barTransY
        }
        thumbView.translationY = target
    }


    /**
     * Moves the bars up under a still thumb, so the thumb points at later values; with a speed of
     * 600 px/s, a 16 ms frame moves 9.6 px.
     */
    fun scrollDownFrame(elapsed: Long) {
        val amount = -elapsed * AxisDimens.autoScrollSpeed() * 0.001f
        scrollThumbBy(amount, false)
        updateSelection()
        notifyScrollChanged()
    }

    /**
     * Mirror of scrollDownFrame: it moves the bars down, so the thumb points at earlier values.
     */
    fun scrollUpFrame(elapsed: Long) {
        val amount = elapsed * AxisDimens.autoScrollSpeed() * 0.001f
        scrollThumbBy(amount, false)
        updateSelection()
        notifyScrollChanged()
    }

    /**
     * Clamps the new bar translation first, then moves the thumb by the delta actually applied so
     * it stays on the same point of the bars; edge auto-scroll passes false so the bars slide
     * under a still thumb instead.
     */
    fun scrollThumbBy(delta: Float, updateThumb: Boolean = true) {
        val targetOffset = max(minScrollY, min(maxScrollY, barTransY + delta))
        val previousTrans = barTransY
        if (updateThumb) moveThumbBy(targetOffset - previousTrans)
        setBarTransY(targetOffset)
        val translation = thumbView.translationY
        val verticalLimit = views[0].axis.top + targetOffset
        if (translation < verticalLimit) {
            thumbView.translationY = verticalLimit
        }
    }

    /**
     * The scroller's position is the bar translation itself, and the thumb shifts by the same step
     * so it keeps pointing at the same value; once the scroller finishes, a fling returns to idle
     * and stops its animator.
     */
    fun advanceFling() {
        if (scroller.computeScrollOffset()) {
            val pos = scroller.currY.toFloat()
            moveThumbBy(pos - barTransY)
            setBarTransY(pos)
        } else if (mode == MODE_FLINGING) {
            mode = MODE_IDLE
            flingAnimator.cancel()
        }
    }

    /**
     * computeOffsetFor gives the value's y within the bars and barTransY turns it into view
     * coordinates; if that falls outside the thumb bounds, the bars are scrolled by the overshoot
     * and the thumb is pinned to the bound.
     */
    fun scrollToFraction(fraction: Float) {
        scrollFraction = fraction
        var yPos = barTransY + computeOffsetFor(fraction)
        if (yPos < topBound) {
            scrollThumbBy(topBound - yPos)
            yPos = topBound
        } else if (yPos > bottomBound) {
            scrollThumbBy(bottomBound - yPos)
            yPos = bottomBound
        }
        thumbView.translationY = yPos
        updateSelection()
    }

    /**
     * Only stores the view and anchor; rebuildViews adds the thumb as a child.
     */
    fun attachThumb(view: View, offset: Float) {
        anchor = offset
        if (this::thumbView.isInitialized && thumbView == view) {
            return
        }
        thumbView = view
    }

    /**
     * Works in bar coordinates: it picks the first axis whose bottom lies below the thumb's
     * pointer, or the last axis when the pointer is past them all, and marks that bar and title
     * selected, with the title also drawn fake bold.
     */
    fun updateSelection() {
        val position = thumbView.translationY - barTransY
        selectedAxis = views.firstOrNull { it.axis.bottom > position } ?: views.last()
        for (item in views) {
            val selected = item === selectedAxis
            item.axis.isSelected = selected
            item.title.apply { isSelected = selected }.let { if (it is TextView) it.paint.isFakeBoldText = selected }
        }
    }

    /**
     * Fixed vertical space: both insets plus one spacing between each pair of adjacent bars, e.g.
     * 4 items give 3 spacings.
     */
    fun calcTotalHeight(dataList: List<ChartDataItem>): Int =
        topInset + bottomInset + ((dataList.size - 1) * AxisDimens.axisSpacing())

    /**
     * Each item's progress is the pixels per unit its labels need, e.g. 60 px of title and
     * subtitle over minValue 10 gives 6; the largest becomes maxWeight, so every uncapped bar is
     * at least as tall as its labels.
     */
    fun computeWeights(views: List<ChartAxisHolder>) {
        totalSize = 0
        maxWeight = views.foldIndexed(0f) { i, acc, column ->
            val itemHeight = column.title.measuredHeight + (column.data?.measuredHeight ?: 0)
            column.dataItem.progress = itemHeight / column.dataItem.minValue.toFloat()
            maxOf(acc, column.dataItem.progress)
                .also { totalSize += column.dataItem.minValue }
        }
        inverseMaxWeight = 1 / maxWeight
    }


    /**
     * Clicking the title scrolls the thumb to the value index, which rebuildViews passes as the
     * running sum of the earlier items' minValue.
     */
    fun createAxis(item: ChartDataItem, index: Int): ChartAxisHolder {
        val label = createItemTextView(item.title)
        val heading = item.subtitle?.let(::createHeaderView)
        label.setOnClickListener { _ -> scrollToAndNotify(index.toFloat()) }
        return ChartAxisHolder(label, createBarView(item.maxValue, item.step), heading, item, index)
    }

    /**
     * Each item adds its title, subtitle and bar in turn, and the thumb is added last, so it draws
     * above them.
     */
    fun rebuildViews() {
        removeAllViews()
        val dataList = dataList ?: return
        // Each axis starts at the running sum of the counts of the items before it.
        var index = 0
        views = dataList.map { item ->
            val holder = createAxis(item, index)
            index += item.minValue
            holder
        }
        addView(thumbView)
    }

    fun createHeaderView(text: String): View {
        val view = TextView(context)
        view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        with(view) {
            this.text = text
            setTextColor(AxisDimens.textColor())
            textSize = 16f
            paint.isFakeBoldText = true
            setPadding(0, 0, AxisDimens.headerEndPadding(), AxisDimens.headerBottomPadding())
        }
        addView(view)
        return view
    }

    /**
     * The selected state shows the stepValue color and every other state the maxValue color; the
     * selected entry must come first because a StateListDrawable uses the first matching state and
     * the empty set matches any.
     */
    fun createBarView(maxValue: Int, stepValue: Int): View {
        val combinedColor = GradientDrawable().apply {
            cornerRadius = AxisDimens.cornerRadius()
            setColor(stepValue)
        }
        val stepColor = GradientDrawable().apply {
            cornerRadius = AxisDimens.cornerRadius()
            setColor(maxValue)
        }
        val newView = View(context)
        newView.layoutParams = LayoutParams(AxisDimens.barWidth(), LayoutParams.WRAP_CONTENT)
        newView.background = StateListDrawable().apply {
            addState(SELECTED_STATE_SET, combinedColor)
            addState(intArrayOf(), stepColor)
        }
        addView(newView)
        return newView
    }

    fun createItemTextView(text: String): View {
        val label = TextView(context)
        label.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        with(label) {
            this.text = text
            maxLines = 10000
            maxEms = textWidthEm

            // Same ordering rule for the ColorStateList: the selected state comes before the
            // default.
            val s = arrayOf(SELECTED_STATE_SET, intArrayOf())
            val colors = intArrayOf(AxisDimens.selectedTextColor(), AxisDimens.textColor())

            setTextColor(ColorStateList(s, colors))
            textSize = 13f
            setPadding(0, AxisDimens.labelTopPadding(), AxisDimens.labelEndPadding(), 0)
        }
        addView(label)
        return label
    }


    fun scrollToAndNotify(value: Float) {
        scrollToFraction(value)
        notifyScrollChanged()
    }

    /**
     * Returns the first axis whose value range ends after y; because the ranges are contiguous and
     * ascending, that is the range holding y, or null past the last one.
     */
    fun findAxisAt(y: Float): ChartAxisHolder? = views.find { y - it.anchor < it.dataItem.minValue }

    /**
     * Maps a value to y in bar coordinates, counted up from the axis's bottom; anchor 10, minValue
     * 5, bottom 400, offsetX 20 and value 12 give 400 - 3 × 20 = 340, and values past every range
     * give 0.
     */
    fun computeOffsetFor(value: Float): Float =
        findAxisAt(value)?.let { it.axis.bottom - (it.dataItem.minValue + it.anchor - value) * it.offsetX } ?: 0f

    /**
     * Inverse of computeOffsetFor on the selected axis: the pixel gap from the thumb to the bar's
     * bottom, times offsetY, is taken from minValue and added to anchor, so the numbers above turn
     * a thumb at 340 back into 12. The result never drops below the axis start and is capped at
     * totalSize - 1.
     */
    fun notifyScrollChanged() {
        onScrollChangeListener?.let {
            val localPosition = thumbView.translationY - barTransY
            val axisBottom = selectedAxis.axis.bottom - localPosition
            val yBound = max(selectedAxis.dataItem.minValue - axisBottom * selectedAxis.offsetY, 0f)
            scrollFraction = (selectedAxis.anchor + yBound).coerceAtMost((totalSize-1).toFloat())
            it(scrollFraction, mode)
        }

    }


    fun measureLabels(item: ChartAxisHolder, wSpec: Int, hSpec: Int): Int {
        measureChild(item.title, wSpec, hSpec)
        val dataLabel = item.data?.let {
            measureChild(it, wSpec, hSpec)
            it.measuredWidth
        } ?: 0
        return max(dataLabel, item.title.measuredWidth) + item.axis.measuredWidth
    }

    /**
     * offsetX is pixels per unit and offsetY is its inverse; while fitting content, a bar that
     * would pass maxBarHeight gets its own smaller scale, e.g. minValue 100 with a cap of 500
     * gives 5 px per unit.
     */
    fun measureBar(item: ChartAxisHolder, wSpec: Int, hSpec: Int): Int {
        item.offsetX = maxWeight
        item.offsetY = inverseMaxWeight
        if (fitsContent && item.dataItem.minValue * maxWeight > AxisDimens.maxBarHeight()) {
            item.offsetX = AxisDimens.maxBarHeight() / item.dataItem.minValue.toFloat()
            item.offsetY = 1 / item.offsetX
        }
        item.axis.layoutParams.apply {
            height = (item.dataItem.minValue * item.offsetX).roundToInt()
        }
        measureChild(item.axis, wSpec, hSpec)
        return item.axis.measuredWidth
    }

    /**
     * The bar is right-aligned to start, the subtitle sits to its left at the bar's top, and the
     * title sits below the subtitle; the next bar begins one bar height plus spacing lower,
     * whatever the label heights.
     */
    fun layoutAxis(start: Int, item: ChartAxisHolder, startY: Int): Int {
        var y = startY
        val frameBottom = y + item.axis.measuredHeight + AxisDimens.axisSpacing()
        val rightEdge = start - item.axis.measuredWidth
        item.axis.layout(rightEdge, y, start, y + item.axis.measuredHeight)
        item.data?.let {
            it.layout(rightEdge - it.measuredWidth, y, rightEdge, y + it.measuredHeight)
            y += it.measuredHeight
        }
        item.title.layout(rightEdge - item.title.measuredWidth, y, rightEdge, y + item.title.measuredHeight)
        return frameBottom
    }

    /**
     * The thumb is laid out with its top at -anchor × height, so its translationY marks the
     * pointer; the bounds keep the pointer between the insets with one pixel of slack on each
     * side.
     */
    fun layoutThumb() {
        val viewWidth = thumbView.measuredWidth
        val viewHeight = thumbView.measuredHeight
        val scaledAnchor = (viewHeight * anchor).roundToInt()
        topBound = paddingTop + topInset - 1f
        bottomBound = (height - paddingBottom - bottomInset + 1).toFloat()

        thumbView.layout(
            width - paddingRight - viewWidth,
            -scaledAnchor,
            width - paddingRight,
            viewHeight - scaledAnchor
        )
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dataList = dataList
        if (dataList.isNullOrEmpty()) {
            setMeasuredDimension(0, 0)
            return
        }
        // The thumb is measured first because its height and anchor set the insets, e.g. 60 px
        // with anchor 0.25 gives 15 above and 45 below.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measureChild(thumbView, widthMeasureSpec, unspecified)
        topInset = (thumbView.measuredHeight * anchor).roundToInt()
        bottomInset = (thumbView.measuredHeight - thumbView.measuredHeight * anchor).roundToInt()

        val maxLabelWidth = views.fold(0, { acc, column -> max(acc, measureLabels(column, widthMeasureSpec, unspecified)) })

        computeWeights(views)

        val targetHeight = View.MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        val totalHeight = calcTotalHeight(dataList)

        // If the bars at maxWeight plus the fixed space come to less than twice the available
        // height, the weight is raised so they fill about twice it: target 500, fixed 100,
        // totalSize 50 and weight 6 give 400 < 1000, so the weight becomes 900 / 50 = 18 and the
        // per-bar cap is turned off.
        if (maxWeight * totalSize + totalHeight < targetHeight + targetHeight) {
            maxWeight = (targetHeight + targetHeight - totalHeight) / totalSize.toFloat()
            inverseMaxWeight = 1 / maxWeight
            fitsContent = false
        } else {
            fitsContent = true
        }

        val maxWidth = views.fold(0, { acc, column -> max(acc, measureBar(column, widthMeasureSpec, unspecified)) })

        setMeasuredDimension(
            maxWidth + maxLabelWidth + thumbView.measuredWidth + AxisDimens.thumbSpacing() + paddingLeft + paddingRight,
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!this::views.isInitialized) {
            return
        }

        if(views.isNullOrEmpty())
            return

        layoutThumb()
        // The first bar's top lines up with the pointer of a thumb at the top of its range.
        var startY = paddingTop + topInset

        val startX = width - paddingRight - thumbView.measuredWidth - AxisDimens.thumbSpacing()

        for (item in views) {
            startY = layoutAxis(startX, item, startY)
        }
        val barHeight = startY - AxisDimens.axisSpacing() + bottomInset

        // E.g. a height of 800 with no bottom padding and a content bottom at 1200 gives -400;
        // content shorter than the view gives 0, so nothing scrolls.
        minScrollY = (height - paddingBottom - barHeight).toFloat()
        if (minScrollY > 0) {
            minScrollY = 0f
        }

        if (scrollFraction == -1f) {
            scrollToFraction(0f)
        }
    }

    /**
     * On down it decides whether this is a bar drag, that is a touch left of the thumb, and stops
     * a running fling; it takes the gesture from children only after movement passes touch slop,
     * so taps still reach the title click listeners.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartDrag = false
                lastY = ev.y
                moveBar = ev.x < thumbView.left
                if (moveBar && !scroller.isFinished) {
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {//确保滚动效果,不要策划到子view
                if (abs(ev.y - lastY) > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    mStartDrag = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartDrag = false
                //如果点击了左侧,不去处理惯性,用于传递点击事件给子view.
                if (event.x < paddingLeft) {
                    // Returning false on down means the rest of this gesture is not delivered
                    // here.
                    return false
                }
                mode = MODE_PRESSED
                flingAnimator.cancel()
                scroller.abortAnimation()
                moveBar = event.x < thumbView.left
                lastY = event.y
                // A bar drag tracks velocity for a later fling; a touch in the thumb column moves
                // the thumb straight to the finger.
                if (moveBar) {
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                    velocityTracker.clear()
                    velocityTracker.addMovement(event)
                } else {
                    clampThumbTo(event.y)
                    updateSelection()
                    notifyScrollChanged()
                }

            }
            MotionEvent.ACTION_MOVE -> {
                // lastY stays at the down position until slop is passed, so the first drag step
                // covers the whole distance moved.
                if (!mStartDrag) {
                    if (abs(event.y - lastY) > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        mStartDrag = true
                    } else {
                        return true
                    }
                }
                val yDiff = event.y - lastY
                lastY = event.y
                // In a bar drag the thumb moves with the bars, so its value stays the same and no
                // notification is sent.
                if (moveBar) {
                    velocityTracker.addMovement(event)
                    scrollThumbBy(yDiff)
                } else {
                    // Each edge animator starts 200 ms after the finger passes a bound and stops
                    // as soon as the finger is back inside.
                    when {
                        event.y < topBound -> {
                            if (!topEdgeAnimator.isStarted) {
                                topEdgeAnimator.startDelay = 200L
                                topEdgeAnimator.start()
                            }
                        }
                        event.y > bottomBound -> {
                            if (!bottomEdgeAnimator.isStarted) {
                                bottomEdgeAnimator.startDelay = 200L
                                bottomEdgeAnimator.start()
                            }
                        }
                        else -> {
                            bottomEdgeAnimator.cancel()
                            topEdgeAnimator.cancel()
                        }
                    }
                    clampThumbTo(event.y)
                    updateSelection()
                    notifyScrollChanged()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moveBar) {
                    // Velocity is in pixels per second, capped at maxFlingVelocity; a fling starts
                    // from the current bar translation and is limited to the scroll range.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val flingVel = velocityTracker.getYVelocity(event.getPointerId(event.actionIndex))
                    if (abs(flingVel) > minFlingVelocity) {
                        mode = MODE_FLINGING
                        scroller.fling(0, barTransY.toInt(), 0, flingVel.toInt(), 0, 0, minScrollY.toInt(), maxScrollY.toInt())
                        flingAnimator.start()
                    } else {
                        mode = MODE_IDLE
                    }
                } else {
                    // Reports the final value with MODE_IDLE.
                    mode = MODE_IDLE
                    bottomEdgeAnimator.cancel()
                    topEdgeAnimator.cancel()
                    notifyScrollChanged()
                }
            }
        }
        // Every event is consumed except a down inside the left padding.
        return true
    }

    companion object {
        const val MODE_IDLE = 0
        const val MODE_PRESSED = 1
        const val MODE_FLINGING = 2
    }

    init {
        fitsContent = true

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        moveBar = true

    }


}
