package com.brimemex.dls.marble.moudle.chronology.timeruler

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import app.callback2.PageListener
import app.util.ResUtils
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Horizontal year ruler of the chronology screen.
 *
 * Time is kept as an index with no year 0: year 1 is index 1, 1 BC is index 0, 2 BC is index -1
 * (see [toIndex] and [toInt]). The current time sits at the horizontal centre of the view and
 * the ruler shows [currentTimePerPixel] years per pixel. Dragging scrolls, a fling keeps
 * scrolling, a pinch changes the scale.
 *
 * Every move reaches the [PageListener]s (onClear lays out again, onRefresh redraws; a scale
 * change also sends onError2) and the [TimeListener]s' onRefresh; once the ruler comes to rest
 * the time listeners get onTimeChanged.
 */
class TimeRuler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface TimeListener {
        /** The ruler came to rest at [currentTime]. */
        fun onTimeChanged()

        /** The visible range moved or was rescaled. */
        fun onRefresh()
    }

    companion object {
        /** Years between labelled ticks, from the finest to the coarsest. */
        private val MAIN_SCALES = intArrayOf(1, 2, 5, 10, 20, 50, 100, 200, 500, 1000)

        /** Pixel distance wanted between two labelled ticks. */
        private val MAIN_SCALE_SPACING = ResUtils.dpToPx(80f)

        /** Year to time index: 1 AD is 1, 1 BC is 0, 2 BC is -1. */
        @JvmStatic
        fun toIndex(year: Int): Int = if (year > 0) year else year + 1

        /** Time index to year, the inverse of [toIndex]. */
        @JvmStatic
        fun toInt(index: Int): Int = if (index > 0) index else index - 1
    }

    /** Earliest and latest year the ruler can show. */
    val minTimeValue: Int = -3000
    val maxTimeValue: Int = Calendar.getInstance().get(Calendar.YEAR)

    /** Time index at the centre of the view. */
    var currentTime: Float = toIndex(1).toFloat()
        private set

    /** Years per pixel. */
    var currentTimePerPixel: Float = MAIN_SCALES[5] / MAIN_SCALE_SPACING
        private set

    /** Years between labelled ticks at the current scale. */
    var currentMainScale: Int = MAIN_SCALES[5]
        private set

    /** Time index at the left edge. */
    val startTime: Float
        get() = currentTime - width / 2f * currentTimePerPixel

    /** Time index at the right edge. */
    val endTime: Float
        get() = currentTime + width / 2f * currentTimePerPixel

    private val listeners = arrayListOf<PageListener>()
    private val timeListeners = arrayListOf<TimeListener>()

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        strokeWidth = ResUtils.dpToPx(1f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF212937")
        textSize = ResUtils.spToPx(10f)
        textAlign = Paint.Align.CENTER
    }

    private val scroller = OverScroller(context)
    private var animator: ValueAnimator? = null
    private var touching = false
    private var scaling = false

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            stopMotion()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!scaling) {
                moveTo(currentTime + distanceX * currentTimePerPixel)
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (scaling) return false
            // The scroller works in pixels from the left end of the whole range.
            val startX = ((currentTime - toIndex(minTimeValue)) / currentTimePerPixel).roundToInt()
            val maxX = ((toIndex(maxTimeValue) - toIndex(minTimeValue)) / currentTimePerPixel).roundToInt()
            scroller.fling(startX, 0, -velocityX.roundToInt(), 0, 0, maxX, 0, 0)
            postInvalidateOnAnimation()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Spreading the fingers shows fewer years per pixel; the time under the focus stays put.
            val focusTime = currentTime + (detector.focusX - width / 2f) * currentTimePerPixel
            setScale(currentTimePerPixel / detector.scaleFactor)
            moveTo(focusTime - (detector.focusX - width / 2f) * currentTimePerPixel)
            return true
        }
    })

    fun addListener(listener: PageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: PageListener) {
        listeners.remove(listener)
    }

    fun addTimeListener(listener: TimeListener) {
        if (!timeListeners.contains(listener)) timeListeners.add(listener)
    }

    fun removeTimeListener(listener: TimeListener) {
        timeListeners.remove(listener)
    }

    /** X position of the current time marker. */
    fun getCurrentTimePosition(): Int = width / 2

    /** X position, in view pixels, of the time index [time]. */
    fun pixelToTime(time: Float): Float = (time - startTime) / currentTimePerPixel

    /**
     * Moves the centre to [year]; with a [duration] of 0 it jumps there at once. Listeners are
     * told onTimeChanged when it arrives.
     */
    @JvmOverloads
    fun animateToTime(year: Int, duration: Long = 0L) {
        stopMotion()
        val target = toIndex(year.coerceIn(minTimeValue, maxTimeValue)).toFloat()
        if (duration <= 0L) {
            moveTo(target)
            notifyTimeChanged()
            return
        }
        animator = ValueAnimator.ofFloat(currentTime, target).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { moveTo(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!cancelled) notifyTimeChanged()
                }
            })
            start()
        }
    }

    /** Sets the scale so that labelled ticks are [level] years apart. */
    fun setScaleLevel(level: Int) {
        setScale(level / MAIN_SCALE_SPACING)
    }

    /** Sets the scale in years per pixel, kept within the finest and coarsest tick spacing. */
    fun setScale(timePerPixel: Float) {
        val min = MAIN_SCALES.first() / MAIN_SCALE_SPACING
        val max = MAIN_SCALES.last() / MAIN_SCALE_SPACING
        val value = timePerPixel.coerceIn(min, max)
        if (value == currentTimePerPixel) return
        currentTimePerPixel = value
        // The smallest tick step still at least MAIN_SCALE_SPACING apart on screen.
        currentMainScale = MAIN_SCALES.firstOrNull { it / currentTimePerPixel >= MAIN_SCALE_SPACING * 0.99f }
            ?: MAIN_SCALES.last()
        listeners.toList().forEach { it.onError2() }
        notifyMoved()
    }

    private fun moveTo(time: Float) {
        val value = time.coerceIn(toIndex(minTimeValue).toFloat(), toIndex(maxTimeValue).toFloat())
        if (value == currentTime) return
        currentTime = value
        notifyMoved()
    }

    private fun notifyMoved() {
        invalidate()
        listeners.toList().forEach {
            it.onClear()
            it.onRefresh()
        }
        timeListeners.toList().forEach { it.onRefresh() }
    }

    private fun notifyTimeChanged() {
        timeListeners.toList().forEach { it.onTimeChanged() }
    }

    private fun stopMotion() {
        animator?.cancel()
        animator = null
        scroller.forceFinished(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Only a gesture (the down that starts one, a scroll, fling or scale) is claimed, so the
        // overlay leaves a tap to its rows.
        val gesture = gestureDetector.onTouchEvent(event) || scaling
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                scaling = false
                // Without a fling the ruler is at rest as soon as the finger lifts.
                if (scroller.isFinished) notifyTimeChanged()
            }
        }
        return gesture
    }

    override fun computeScroll() {
        if (!scroller.isFinished && scroller.computeScrollOffset()) {
            moveTo(toIndex(minTimeValue) + scroller.currX * currentTimePerPixel)
            if (scroller.isFinished) {
                if (!touching) notifyTimeChanged()
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        notifyMoved()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bottom = height.toFloat()
        canvas.drawLine(0f, bottom, width.toFloat(), bottom, tickPaint)
        // Minor ticks every fifth of the main scale (every year at the finest scale).
        val step = maxOf(1, currentMainScale / 5)
        val firstYear = toInt(startTime.toInt()) / step * step - step
        val lastYear = toInt(endTime.toInt() + 1) + step
        var year = firstYear
        while (year <= lastYear) {
            if (year != 0 && year in minTimeValue..maxTimeValue) {
                val x = pixelToTime(toIndex(year).toFloat())
                val main = year % currentMainScale == 0 || (currentMainScale == 1)
                val tickHeight = if (main) height / 3f else height / 6f
                canvas.drawLine(x, bottom - tickHeight, x, bottom, tickPaint)
                if (main) {
                    val label = if (year > 0) year.toString() else "-${-year}"
                    canvas.drawText(label, x, bottom - tickHeight - textPaint.descent(), textPaint)
                }
            }
            year += step
        }
    }
}
