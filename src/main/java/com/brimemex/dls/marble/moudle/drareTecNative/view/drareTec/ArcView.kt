/*
 * Draws a ring of coloured arc strokes, one per entry in colorList, separated by gapDegree degrees
 * and starting near the top of the view. Changing the colours or the gap recomputes the one shared
 * sweep angle and invalidates, and stopDrawing/startDrawing switch whether onDraw paints anything
 * at all.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import app.util.ResUtils

/**
 * 颜色弧形
 */
class ArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : View(context, attrs, defStyleAttrs) {
    private val paint: Paint = Paint()
    /**
     * 要显示的颜色数组
     */
    var colorList: ArrayList<Int> = ArrayList<Int>()
        set(value) {
            field = value
            updateSweepAngles()
            invalidate()
        }

    /**
     * 计算每段的角度
     */
    private var sweepAngle: Float = 0.toFloat()

    /**
     * 弧线之间的间隙
     */
    var gapDegree = 6f
        set(value) {
            field = value
            updateSweepAngles()
            invalidate()
        }

    /**
     * 宽度
     */
    private val strokeWidth = ResUtils.dpToPx(2f)

    /**
     * Half the stroke width pulls the arc bounds inward so the stroke stays inside the view rather
     * than being cut off at its edges.
     */
    private val inset = strokeWidth / 2

    private var drawing = true

    init {
        paint.isAntiAlias = true
        // SRC mode writes the arc colour over the destination pixels instead of blending with
        // them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
    }

    /**
     * 更新每段的角度
     */
    private fun updateSweepAngles() {
        // One colour gets a full circle; otherwise the gaps come off first, e.g. 3 colours with a
        // 6° gap give (360 − 18) / 3 = 114° each.
        sweepAngle = if (colorList.size == 1) {
            360f
        } else {
            (360 - gapDegree * colorList.size) / colorList.size
        }
    }

    fun stopDrawing() {
        drawing = false
        invalidate()
    }

    fun startDrawing() {
        drawing = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawing) return
        // -90 is twelve o'clock, and half a gap is skipped so the gaps sit evenly around it; with
        // 114° arcs and 6° gaps the arcs start at -87, 33 and 153.
        var startAngle = -90 + gapDegree / 2
        for (color in colorList) {
            paint.color = color
            canvas.drawArc(
                inset,
                inset,
                width - inset,
                height - inset,
                startAngle,
                sweepAngle,
                false,
                paint
            )
            startAngle += sweepAngle + gapDegree        //在每一段上加上diff
        }
    }

}
