/*
 * Draws a translucent background with one centred hint label that reacts to how far the view has
 * been revealed. The caller sets showWidth and isDrag. computeScroll then moves the label and
 * picks its text, and onDraw redraws the shape. Up to beginWidth the view is a plain rounded
 * rectangle. Past it, the left corners widen into larger arcs and the fill grows more opaque, in
 * proportion to how much of the remaining width is shown.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResUtils
import com.brimemex.dls.marble.R
import kotlin.math.min

/**
 * 右侧拖动查看更多的提示视图
 */
@StabilityInferred(parameters = 0)
class RightLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * The setter calls postInvalidate, so changing the revealed width from any thread schedules a
     * redraw.
     */
    var showWidth: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * While this is false, computeScroll keeps the pre-load text whatever the width.
     */
    var isDrag = false
    var radius = ResUtils.dpToPx(4f)
    /**
     * At full reveal (showWidth equal to width) the corner radius reaches radius + dRadius, and
     * the alpha reaches alpha + dAlpha, which is 0.8 by default.
     */
    var dRadius = ResUtils.dpToPx(50F);
    var alpha = 0.5
    var dAlpha = 0.3
    var preLoadStr = ResUtils.getString(R.string.slide_left_view_more)
    var releaseToLoadStr = ResUtils.getString(R.string.release_view_more)
    var showPre = true
        private set

    private val hintView = TextView(context);
    init {
        hintView.layoutParams = LayoutParams(-2, -2)
        hintView.text = preLoadStr
        hintView.textSize = 14f
        hintView.maxLines = 1000
        hintView.setTextColor(-0x929293)
        addView(hintView)
        // Without this line a ViewGroup skips onDraw, and no background would be painted.
        setWillNotDraw(false)
    }

    /**
     * The text is only replaced when the flag actually changes, which avoids resetting the
     * TextView on every scroll step.
     */
    fun setShowPre(showPre: Boolean) {
        if (this.showPre != showPre) {
            hintView.text = if (showPre) {
                preLoadStr
            } else {
                releaseToLoadStr
            }
            this.showPre = showPre
        }
    }

    override fun computeScroll() {
        // For example, with beginWidth 100 and showWidth 130, the label shifts 30px to the right
        // and so follows the extra reveal.
        if (showWidth > beginWidth) {
            hintView.translationX = showWidth - beginWidth
        } else {
            hintView.translationX = 0f
        }
        // The release text appears only while dragging with showWidth at or above beginWidth.
        setShowPre(showWidth < beginWidth || !isDrag)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = drawColor
        if (showWidth > beginWidth) {
            val elapsedWidth = showWidth - beginWidth
            // Example: width 400, beginWidth 100 and showWidth 250 give elapsedWidth 150, a
            // fraction of 0.5. That makes rLen = radius + dRadius/2 and the alpha (0.5 + 0.15) *
            // 255 = 165.
            val rLen = radius + dRadius * (elapsedWidth) / (width - beginWidth)
            val gainAlpha = (alpha + elapsedWidth * dAlpha / (width - beginWidth)) * 255
            // The cap at 255 keeps the alpha valid once showWidth overshoots width.
            paint.alpha = min(gainAlpha.toInt(), 255)
            // Rewinding reuses the same Path object each frame instead of allocating a new one.
            arcPath.rewind()
            arcPath.moveTo(0f, 0f)
            // The path runs as a top-left quarter arc, along the top edge, down the square right
            // side, and back along the bottom. It then follows a bottom-left quarter arc and goes
            // up the left edge.
            arcPath.arcTo(RectF(0f, 0f, rLen * 2, rLen * 2), 180f, 90f, true)
            arcPath.lineTo(width.toFloat(), 0f)
            arcPath.lineTo(width.toFloat(), height.toFloat())
            arcPath.lineTo(0 + rLen, height.toFloat())
            arcPath.arcTo(RectF(0f, height - rLen * 2, rLen * 2, height.toFloat()), 90f, 90f, true)
            arcPath.lineTo(0f, rLen)
            arcPath.close()
            canvas.drawPath(arcPath, paint)
        } else {
            paint.alpha = (alpha * 255).toInt()
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        }
    }

    private val arcPath = Path()
    private val paint = Paint()


    /**
     * This is both the reveal threshold used by computeScroll and onDraw and the strip width in
     * which onLayout centres the label.
     */
    var beginWidth = ResUtils.dpToPx(40F)
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is centred vertically in the whole view but horizontally only within the
            // first beginWidth pixels.
            val ct = (height - child.measuredHeight) / 2
            val cl = ((beginWidth - child.measuredWidth).toInt()) / 2
            child.layout(
                cl,
                ct,
                cl + child.measuredWidth,
                ct + child.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured here so that onLayout can read valid measuredWidth and
        // measuredHeight values.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    var drawColor = -0x19191a
}
