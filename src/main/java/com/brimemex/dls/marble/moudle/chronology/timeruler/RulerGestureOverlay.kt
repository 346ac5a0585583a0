/*
 * Drawn over a TimeRuler, this layout paints a dashed red vertical line topped by a filled
 * triangle at the ruler's current time position, and feeds touch events to the ruler. Assigning
 * timeRuler triggers a redraw. Down events go to the ruler but are never intercepted. Later events
 * are intercepted whenever the ruler reports handling them.
 */
package com.brimemex.dls.marble.moudle.chronology.timeruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.util.ResUtils.dpToPx

class RulerGestureOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){

    var timeRuler: TimeRuler? = null
    set(value) {
        field = value
        invalidate()
    }

    private val arrowPath = Path()
    private val fillPaint: Paint = Paint()
    private val linePaint: Paint = Paint()

    init {
        // A FrameLayout skips its own drawing by default, and without this call onDrawForeground
        // would not run.
        setWillNotDraw(false)

        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = dpToPx(1.0f)
        linePaint.color = Color.parseColor("#FFF75252")
        // Dashes are 4dp on and 2dp off.
        val intervals = floatArrayOf(dpToPx(4.0f), dpToPx(2.0f))
        linePaint.pathEffect = DashPathEffect(intervals, 0.0f)

        arrowPath.fillType = Path.FillType.EVEN_ODD

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeWidth = dpToPx(0.3f)
        fillPaint.color = Color.parseColor("#FFF75252")
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        timeRuler?.also {
            val curX = it.getCurrentTimePosition()
            // A position of zero or less draws nothing.
            if (curX > 0) {
                //绘制
                canvas.drawLine(curX.toFloat(), dpToPx(42.0f), curX.toFloat(), measuredHeight.toFloat(), linePaint)
                //箭头
                arrowPath.reset()
                // The apex is at 34dp and the 11dp-wide base is at 42dp. For example, with
                // curX=100 and a density of 2, the points are (100,68), (89,84) and (111,84).
                arrowPath.moveTo(curX.toFloat(), dpToPx(34.0f))
                arrowPath.lineTo(curX.toFloat() - dpToPx(5.5f), dpToPx(42.0f))
                arrowPath.lineTo(curX.toFloat() + dpToPx(5.5f), dpToPx(42.0f))
                arrowPath.close()
                canvas.drawPath(arrowPath, fillPaint)
            }
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false keeps the gesture open to the children, while the ruler still sees the
        // down event.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            timeRuler?.onTouchEvent(ev)
            return false
        } else {
            // Once the ruler returns true, the overlay takes over the gesture: the children get a
            // cancel event, and further events go to onTouchEvent.
            return timeRuler?.onTouchEvent(ev) ?: false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // This runs when no child consumed the down or after interception. With no ruler it
        // returns false and consumes nothing.
        return timeRuler?.onTouchEvent(ev) ?: false
    }
}
