/*
 * Draws a ruler made of a base line, short ticks spaced evenly over the full width, long ticks
 * spread over the first 21/24 of it, and the numbers 1 to 8 beneath the long ticks. Numbers up to
 * maxReachedNumber use the reached color. onSizeChanged builds the base line and the two dash
 * effects from the width, and onDraw needs them. onDraw stamps each tick shape by setting it as
 * the paint's path effect on a plain line, and reconfigures the single Paint for every pass.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.brimemex.dls.marble.MyApplication

class LadderRulerView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val basePath = Path()

    // 样式控制
    private val shortTickPath = Path()
    private val longTickPath = Path()
    /**
     * Tick shapes span y from 0 down to tickHeight, so when stamped along a line at y=0 their
     * bottoms meet the base line drawn at y=tickHeight.
     */
    private var tickHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
    )
    private var shortTickLength = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
    )
    private var longTickWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
    )
    private var strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
    )

    // 刻度数字控制
    private val scaleNumbers = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
    /**
     * Numbers less than or equal to this value are drawn in reachedColor, and setting it triggers
     * a redraw.
     */
    var maxReachedNumber = 1
        set(value) {
            field = value
            invalidate()
        }

    private var lineColor:Int = Color.parseColor("#ff9ccaf3")
    private var unreachedColor = Color.parseColor("#ff8db3d6")
    private var reachedColor = Color.parseColor("#55B985")

    // 路径特效属性
    private lateinit var pathShortDashPathEffect: PathDashPathEffect
    private lateinit var pathLongDashPathEffect: PathDashPathEffect

    init {
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        paint.strokeWidth = strokeWidth
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics
        )
        paint.textAlign = Paint.Align.CENTER
        // The font is loaded from the application's assets each time a view is constructed.
        paint.typeface = Typeface.createFromAsset(MyApplication.getContext().assets, "din_bold.otf")

        // 构建短刻度路径（在path上方）
        shortTickPath.addRect(0f, tickHeight - shortTickLength, strokeWidth, tickHeight, Path.Direction.CW)

        // 构建长刻度路径（在path上方）
        longTickPath.addRect(0f, 0f, longTickWidth, tickHeight, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制基础线条
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        canvas.drawPath(basePath, paint)

        // 绘制短刻度
        paint.pathEffect = pathShortDashPathEffect
        // The line only carries the effect: the path effect replaces it with copies of
        // shortTickPath along its length.
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)

        // 绘制长刻度
        paint.pathEffect = pathLongDashPathEffect
        // Long ticks stop at 21/24 of the width, and with the spacing set in onSizeChanged the
        // eighth tick ends at the end of that span.
        canvas.drawLine(0f, 0f, canvas.width*21f/24F, 0f, paint)

        // 重置画笔效果
        paint.pathEffect = null

        // 绘制数字刻度
        paint.style = Paint.Style.FILL
        // step is the long-tick spacing without the tick-width correction, which works out to
        // width/8. On a 240 px canvas the numbers are centered at 0, 30, …, 210.
        val step = canvas.width*21f/24F/ 7
        scaleNumbers.forEachIndexed { index, num ->
            val color = if (num <= maxReachedNumber) reachedColor else unreachedColor
            paint.color = color
            canvas.drawText(
                num.toString(), index * step,
                tickHeight + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
                ),
                paint
            )
        }
    }

    /**
     * This must run before the first onDraw because it initializes the lateinit path effects. It
     * is called when the view first gets a size and again whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 初始化路径
        basePath.reset()
        basePath.moveTo(0f, tickHeight.toFloat())
        basePath.lineTo(width.toFloat(), tickHeight.toFloat())
        val pathMeasure = PathMeasure(basePath, false)
        // The base line is horizontal and runs from 0 to the width, so its length equals the view
        // width.
        val length = pathMeasure.length
        // strokeWidth is subtracted before dividing by 24 so the last short tick ends at the right
        // edge. For a 240 px width and a 3 px stroke, ticks start every 9.875 px and the last one
        // starts at 237.
        pathShortDashPathEffect = PathDashPathEffect(
            shortTickPath,
            (length-strokeWidth) / 24,
            0f,
            PathDashPathEffect.Style.ROTATE
        )
        // The same rule applies over 21/24 of the width with 7 gaps. For 240 px and a 6 px tick,
        // (210-6)/7 ≈ 29.14 px separates the long ticks.
        pathLongDashPathEffect = PathDashPathEffect(
            longTickPath,
            (length*21f/24F-longTickWidth) / 7,
            0f,
            PathDashPathEffect.Style.ROTATE
        )
    }
}
