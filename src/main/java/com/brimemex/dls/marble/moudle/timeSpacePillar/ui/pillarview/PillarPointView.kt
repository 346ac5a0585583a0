/*
 * Draws one timeline dot: a white outer circle with a smaller inner circle in innerColor on top.
 * When showArrow is on, it also draws a short arrow above the dot and another below it. Measuring
 * ignores the parent's spec and fixes the size from the dot size and, with arrows, two arrow
 * lengths. Setting showArrow requests a new layout so the height changes to fit. layoutOffset is
 * set to half the dot size on both axes.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.util.ResUtils
import com.brimemex.dls.marble.R
import kotlin.math.cos

class PillarPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CardLayout(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * 是否显示箭头
     */
    var showArrow = false
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * 圆点 直径
     */
    private var dotSize = ResUtils.dpToPxInt(10f)
    /**
     * 箭头长度
     */
    private val arrowLength = ResUtils.dpToPxInt(5f)

    private val arrowHalfWidth = ResUtils.dpToPxInt(2.5f)

    /**
     * Each arrow wing runs at 45 degrees, so its x and y extents are equal. Both are
     * arrowHalfWidth times cos 45°, e.g. 2.5dp gives about 1.77dp.
     */
    private val arrowWingOffset = (arrowHalfWidth * cos(Math.PI / 4)).toFloat()

    var innerColor = ResUtils.getColor(R.color.text_red)
    private val outerColor = ResUtils.getColor(R.color.white)

    private val innerDotSize = ResUtils.dpToPxInt(5f)
    init {
        paint.apply {
            isAntiAlias = true // 开启抗锯齿
            style = Paint.Style.FILL
            strokeWidth = ResUtils.dpToPx(0.6f)
        }
        // ViewGroups skip onDraw by default. Clearing this flag lets the dot be painted.
        setWillNotDraw(false)
        layoutOffset = Pair(dotSize / 2, dotSize / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width.toFloat() / 2f
        val centerY = height.toFloat() / 2f

        paint.color = outerColor
        canvas.drawCircle(centerX, centerY, dotSize / 2f, paint)

        // With arrows the view is dotSize + 2·arrowLength tall, so centerY sits one arrowLength
        // below the top. The upper shaft spans from the top edge to the dot, and its wings open
        // downward from the top edge, so that head points up. The lower shaft ends at the bottom
        // edge (p1Y equals the height), and its wings point back up, so that head points down.
        if (showArrow) {
            // 绘制主线段
            canvas.drawLine(centerX, 0f, centerX, centerY - dotSize / 2, paint)
            // 绘制箭头上侧翼
            canvas.drawLine(
                centerX, 0f,
                centerX - arrowWingOffset, arrowWingOffset, paint
            )
            // 绘制箭头下侧翼
            canvas.drawLine(
                centerX, 0f,
                centerX + arrowWingOffset, arrowWingOffset, paint
            )
            val p0Y = centerY + (dotSize / 2)
            val p1Y = centerY + dotSize / 2 + arrowLength
            canvas.drawLine(centerX, p0Y, centerX, p1Y, paint)
            canvas.drawLine(
                centerX, p1Y, centerX - arrowWingOffset,
                p1Y - arrowWingOffset, paint
            )
            canvas.drawLine(
                centerX, p1Y, centerX + arrowWingOffset,
                p1Y - arrowWingOffset, paint
            )
        }

        // The inner dot is drawn last so it covers the white circle's center.
        paint.color = innerColor
        canvas.drawCircle(centerX, centerY, innerDotSize / 2f, paint)
    }

    /**
     * Left empty, so any child views of this view are never positioned.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val exactW = dotSize
        // The super call's result is replaced here. With 10dp dots and 5dp arrows this gives
        // 10×20dp when showArrow is on and 10×10dp when it is off.
        val exactH = if (showArrow) dotSize + arrowLength * 2 else dotSize
        setMeasuredDimension(exactW, exactH)
    }
}
