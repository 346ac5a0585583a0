/*
 * Draws a radar chart: a background drawable sized to a radius that fits the view, pill-shaped
 * labels at evenly spaced angles around it, and a filled polygon of values with an indicator image
 * on each vertex. setData replaces labels and values and chooses the background from maxValue, and
 * setStyle overrides colors, sizes and drawables. Each onDraw first rebuilds angles, then radius,
 * from the current size, and then paints background, labels and values in that order, so later
 * layers sit on top. animateTo chains up to three animators that share the scale, overlayScale,
 * overlayVisible, valueScales and maxValue fields with the drawing code.
 */
package com.brimemex.dls.marble.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.brimemex.dls.marble.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RadarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Placement classes returned by quadrant(); drawLabels turns each one into the offset of a
     * label's box from its point on the circle.
     */
    companion object {
        const val ANCHOR_TOP = 0
        const val ANCHOR_LEFT = 1
        const val ANCHOR_BOTTOM = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_TOP_LEFT = 4
        const val ANCHOR_BOTTOM_LEFT = 5
        const val ANCHOR_BOTTOM_RIGHT = 6
        const val ANCHOR_TOP_RIGHT = 7
    }
    //背景图片半径
    private var radius = 0f
    //覆盖掉背景图片的图片
    private var overlayDrawable: Drawable? = null
    /**
     * Fraction of radius, from 0 to 1, used as the half-size of the overlay drawable;
     * overlayAnimator drives it and resets it to 0 when it ends.
     */
    private var overlayScale = 0f
    //是否显示覆盖图层
    private var overlayVisible = false
    //标签列表
    private var items = mutableListOf<String>()
    //标签对应的值，有多少个标签就应该有多少个值来对应
    private var values = mutableListOf<Float>()
    //标签对应值的比例，可以用来做动画
    private var valueScales = mutableListOf<Float>()
    //最大值，和背景图片有关
    private var maxValue = 10f
    //每个图片的中心之间的距离
    private var innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics)
    //标签高度
    private var labelHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, context.resources.displayMetrics)
    //细的横线
    private var hairlineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    //标签Padding
    private var labelPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, context.resources.displayMetrics)
    //标签间距
    private var labelGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
    //标签偏移量
    private var labelOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics)
    //标签字体大小
    private var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, context.resources.displayMetrics)
    //数值点的颜色
    private var valueColor = context.getColor(R.color.color_radar_value)
    //数值连线的宽度
    private var strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
    //画笔路径颜色
    private var lineColor = context.getColor(R.color.white)
    //标签颜色
    private var labelColor = context.getColor(R.color.color_C97900)
    //背景图片
    private var backgroundDrawable = context.getDrawable(R.drawable.bg_radar_chart)
    //通过样式指定的背景图片，设置后优先使用
    private var baseDrawable: Drawable? = null
    //标签点图片
    private var indicatorDrawable = context.getDrawable(R.drawable.radar_chart_indicator)
    //标签点大小
    private var indicatorSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)

    private val labelPaint = Paint().apply {
        textSize = this@RadarChartView.textSize
        isAntiAlias = true
    }
    private val gridPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RadarChartView.strokeWidth
        color = lineColor
        isAntiAlias = true
    }

    //整体放大倍数（radius）
    private var scale = 1f
    //动画执行时长
    private var animationDuration = 1000L

    /**
     * One angle in radians per item, counted counterclockwise from the right-hand axis, because
     * drawing subtracts the sine from the center y.
     */
    private var angles = mutableListOf<Double>()

    //计算每个label的标签位于label中心点的角度
    private fun computeAngles() {
        // With no items the angles from the previous call are kept.
        if (items.isEmpty()) {
            return
        }
        angles = mutableListOf<Double>().apply {
            repeat(items.size) {
                add(0.0)
            }
        }
        // The first item sits at PI/2 (straight up) and the rest follow counterclockwise; for
        // example, 4 items give PI/2, PI, 3PI/2 and 0, since 2PI wraps to 0.
        val sliceCount = 2 * Math.PI / items.size
        items.forEachIndexed { index, s ->
            angles[index] = (Math.PI / 2 + index * sliceCount) % (2 * Math.PI)
        }
    }

    /**
     * Expects an angle in [0, 2PI); within 0.01 rad of an axis it counts as that axis. For
     * example, with 5 items, 0.9PI gives TOP_LEFT, 1.3PI gives BOTTOM_LEFT, 1.7PI gives
     * BOTTOM_RIGHT and 0.1PI gives TOP_RIGHT.
     */
    private fun Double.quadrant(): Int {
        return when {
            //正上方
            abs(this - Math.PI / 2) < 0.01 -> ANCHOR_TOP
            //正下方
            abs(this - 3 * Math.PI / 2) < 0.01 -> ANCHOR_BOTTOM
            //正右方
            abs(this) < 0.01 -> ANCHOR_RIGHT
            //正左方
            abs(this - Math.PI) < 0.01 -> ANCHOR_LEFT
            this > Math.PI / 2 && this < 3 * Math.PI / 2 -> {
                when {
                    //左下
                    this > Math.PI -> {
                        ANCHOR_BOTTOM_LEFT
                    }
                    //左上
                    else -> {
                        ANCHOR_TOP_LEFT
                    }
                }
            }
            //右下
            this > Math.PI -> {
                ANCHOR_BOTTOM_RIGHT
            }
            //右上
            else -> {
                ANCHOR_TOP_RIGHT
            }
        }
    }

    /**
     * Finds the largest radius that leaves room for labels; the horizontal limit uses the angle
     * nearest the left side, and the vertical limit uses angles[0], which is PI/2, so its sine is
     * 1.
     */
    private fun computeRadius() {
        if (items.isEmpty()) {
            return
        }
        val radius: Float
        val angle: Double
        //先计算内部到外边缘包括label的最大半径
        when {
            //偶数个标签
            items.size % 2 == 0 -> {
                // For 4 items this is angles[1] = PI; for 6 items it is angles[1] = 5PI/6.
                angle = angles[items.size / 4]
            }
            //奇数个标签
            else -> {
                var anchor = 0
                var minAngle = Double.MAX_VALUE
                (1..items.size / 2).forEach {
                    // Chooses, among indices 1 to size/2, the angle closest to PI; with 5 items,
                    // 0.9PI (diff 0.1PI) beats 1.3PI (diff 0.3PI), so anchor is 1.
                    val diff = abs(angles[it] - Math.PI)
                    if (diff < minAngle) {
                        minAngle = diff
                        anchor = it
                    }
                }
                angle = angles[anchor]
            }
        }
        val angleCount = items.size
        // width / 2 is integer division. For example, with width 600, height 500, innerRadius 120,
        // labelGap 24, labelHeight 51 and labelOffset 15, 4 items give radilsX = 156 and radilsY =
        // 184, so radius is 156.
        val radilsX = (width / 2 - (innerRadius + labelGap)) / abs(cos(angle))
        val radilsY = (height / 2 - (labelHeight + labelOffset)) / abs(sin(angles[0]))
        radius = min(radilsX, radilsY).toFloat()
        this.radius = radius
    }

    private fun drawLabels(canvas: Canvas) {
        if (items.isEmpty()) {
            return
        }
        // Each label is anchored at its point on the circle of radius, and its box is pushed
        // outward from the chart according to the point's quadrant.
        items.forEachIndexed { index, label ->
            val angle = angles[index]
            val centerX = (width / 2 + radius * cos(angle)).toFloat()
            val centerY = (height / 2 - radius * sin(angle)).toFloat()
            val labelWidth = labelPaint.measureText(label)
            //横方向的偏移量
            val offsetX = when (angle.quadrant()) {
                ANCHOR_TOP, ANCHOR_BOTTOM -> {
                    -(2 * labelPadding + labelWidth) / 2f
                }
                ANCHOR_LEFT, ANCHOR_TOP_LEFT, ANCHOR_BOTTOM_LEFT -> {
                    -(2 * labelPadding + labelWidth) - labelGap
                }
                ANCHOR_RIGHT, ANCHOR_TOP_RIGHT, ANCHOR_BOTTOM_RIGHT -> {
                    labelGap
                }
                else -> {
                    0f
                }
            }
            //纵方向的偏移量
            val offsetY = when (angle.quadrant()) {
                ANCHOR_TOP -> {
                    -(labelHeight + labelOffset)
                }
                ANCHOR_BOTTOM -> {
                    labelOffset
                }
                ANCHOR_TOP_LEFT -> {
                    -labelHeight / 2f
                }
                ANCHOR_BOTTOM_LEFT, ANCHOR_BOTTOM_RIGHT -> {
                    labelHeight / 2f
                }
                ANCHOR_TOP_RIGHT -> {
                    -labelHeight / 2f
                }
                else -> {
                    0f
                }
            }
            val labelTotalWidth = labelPadding * 2 + labelWidth
            // labelPaint also fills the pill and the value polygon, and drawValues leaves it in
            // valueColor, so the white has to be set again before each pill.
            labelPaint.color = context.resources.getColor(R.color.white)
            canvas.drawRoundRect(centerX + offsetX, centerY + offsetY, centerX + offsetX + labelTotalWidth, centerY + offsetY + labelHeight, labelHeight / 2f, labelHeight / 2f, labelPaint)
            labelPaint.color = labelColor
            val fontMetrics = labelPaint.fontMetricsInt
            // The text is centered horizontally in the pill; the baseline (top + bottom -
            // fm.bottom - fm.top) / 2 puts the font's top-to-bottom span at the middle of the box.
            canvas.drawText(label, centerX + offsetX + labelTotalWidth / 2 - labelWidth / 2, (centerY + offsetY + centerY + offsetY + labelHeight - fontMetrics.bottom - fontMetrics.top) / 2, labelPaint)
        }
    }

    //绘制背景（5边形或4边形或这个3边形）
    fun drawBackground(canvas: Canvas) {

        // The overlay is a square of half-size radius * overlayScale and is drawn first, so the
        // background, of half-size radius * scale, is painted over it.
        if (overlayVisible) {
            overlayDrawable?.apply {
                setBounds((width / 2 - radius * overlayScale).toInt(), (height / 2 - radius * overlayScale).toInt(), (width / 2 + radius * overlayScale).toInt(), (height / 2 + radius * overlayScale).toInt())
                draw(canvas)
            }
        }
        backgroundDrawable?.setBounds((width / 2 - radius * scale).toInt(), (height / 2 - radius * scale).toInt(), (width / 2 + radius * scale).toInt(), (height / 2 + radius * scale).toInt())
        backgroundDrawable?.draw(canvas)
    }

    //绘制数值
    private fun drawValues(canvas: Canvas) {
        // Each vertex lies at value * scale * valueScale / maxValue of radius along its angle; for
        // example, radius 156, value 5, maxValue 10 and scales of 1 at angle PI put x at centerX -
        // 78.
        val centerX = width / 2f
        val centerY = height / 2f
        val path = Path()
        labelPaint.color = valueColor
        // Indexes angles and valueScales by value index, so values must not outnumber items.
        values.forEachIndexed { index, value ->
            val r = radius * cos(angles[index])
            val x = (centerX + r * value * scale * valueScales[index] / maxValue).toFloat()
            val y = (centerY - radius * sin(angles[index]) * value * scale * valueScales[index] / maxValue).toFloat()
            if (index == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }
        path.close()
        // Filled with labelPaint in valueColor, then outlined with gridPaint's stroke.
        canvas.drawPath(path, labelPaint)
        canvas.drawPath(path, gridPaint)
        // Indicators are drawn in a second pass so that they sit over both the fill and the
        // outline.
        values.forEachIndexed { index, value ->
            val r = radius * cos(angles[index])
            val x = (centerX + r * value * scale * valueScales[index] / maxValue).toFloat()
            val y = (centerY - radius * sin(angles[index]) * value * scale * valueScales[index] / maxValue).toFloat()
            indicatorDrawable?.setBounds((x - indicatorSize/2).toInt(), (y- indicatorSize/2).toInt(), (x + indicatorSize/2).toInt(), (y + indicatorSize/2).toInt())
            indicatorDrawable?.draw(canvas)
        }
    }

    fun setData(items: MutableList<String>, values: MutableList<Float>, maxValue: Float) {
        // Copies into the view's own lists, so later changes to the caller's lists are not seen.
        this.items.clear()
        this.items.addAll(items)
        this.values.clear()
        this.values.addAll(values)
        valueScales = mutableListOf<Float>().apply {
            repeat(values.size) {
                add(1f)
            }
        }
        this.maxValue = maxValue
        // A baseDrawable set through setStyle wins; otherwise, for example, maxValue 5 picks
        // bg_radar_chart_3, 6 or more picks _5, 3 up to 4 picks bg_radar_chart and below 3 picks
        // _1.
        backgroundDrawable = baseDrawable ?: when {
            maxValue >= 6 -> context.getDrawable(R.drawable.bg_radar_chart_5)
            maxValue >= 4 -> context.getDrawable(R.drawable.bg_radar_chart_3)
            maxValue >= 3 -> context.getDrawable(R.drawable.bg_radar_chart)
            else -> context.getDrawable(R.drawable.bg_radar_chart_1)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //计算偏转角度
        computeAngles()
        computeRadius()
        drawBackground(canvas)
        drawLabels(canvas)
        drawValues(canvas)

    }

    /**
     * Null fields leave the view's current setting unchanged in setStyle.
     */
    class Style2 (
            var valueColor: Int? = null,   //数值连线颜色

            var strokeWidth: Float? = null,    //数值连线粗细

            var lineColor: Int? = null, //底层底色线条颜色

            var labelColor: Int? = null,    //底层文字颜色

            var baseDrawableRes: Int? = null,    //底层底图资源

            var indicatorDrawableRes: Int? = null,    //数值点图片资源

            var indicatorSize: Float? = null  //数值点图片的大小

    ) {

    }

    fun setStyle(style: Style2) {
        style.valueColor?.let { valueColor = it }
        // gridPaint was built at construction time, so stroke width and line color are also copied
        // into it; the other values are read when drawing.
        style.strokeWidth?.let { strokeWidth = it
            gridPaint.strokeWidth = strokeWidth
        }
        style.lineColor?.let { lineColor = it
            gridPaint.color = lineColor
        }
        style.labelColor?.let { labelColor = it }
        style.baseDrawableRes?.let {
            // Only stored here; it replaces the shown background at the next setData.
            baseDrawable = context.resources.getDrawable(it)
        }
        style.indicatorDrawableRes?.let {
            indicatorDrawable = context.resources.getDrawable(it)
        }
        style.indicatorSize?.let { indicatorSize = it }
        invalidate()
    }

    /**
     * Returns without doing anything if the target count differs from the current count. If
     * maxValue changes, the background scales to targetScale, then the overlay grows to full
     * radius and takes the background's place, then the values move; otherwise only the values
     * move. endCallback runs after the value animation ends.
     */
    fun animateTo(targetValues: MutableList<Float>, targetMaxValue: Float, drawableResId: Int, targetScale: Float, endCallback: () -> Unit) {
        if (targetValues.size != values.size) {
            return
        }
        overlayDrawable = context.getDrawable(drawableResId)
        valueScales = mutableListOf<Float>().apply {
            repeat(values.size) {
                add(1f)
            }
        }
        val animatorValues = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            addUpdateListener {
                // Each frame sets valueScale to 1 plus the relative target difference times the
                // animated fraction.
                valueScales.forEachIndexed { index, _ ->
                    val current = this@RadarChartView.values[index]
                    // The old values are still stored, so the drawn value is current * scale; for
                    // example, current 4, target 6 and fraction 0.5 give 1.25, which draws 5. A
                    // current value of 0 stays at the center until the end.
                    valueScales[index] = if (current == 0f) 1f else 1 + (targetValues[index] - current) / current * (it.animatedValue as Float)
                }
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The real values take the targets only now, and their scales return to 1, so
                    // the last frame does not jump.
                    overlayVisible = false
                    this@RadarChartView.values.clear()
                    this@RadarChartView.values.addAll(targetValues)
                    valueScales = mutableListOf<Float>().apply {
                        repeat(this@RadarChartView.values.size) {
                            add(1f)
                        }
                    }
                    invalidate()
                    endCallback()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
        val overlayAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            addUpdateListener {
                overlayScale = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Once overlayScale reaches 1 the overlay filled radius * 1, so resetting
                    // scale to 1 while it becomes the background keeps the same size. Both fields
                    // now hold one Drawable, and drawBackground shrinks its bounds to zero for the
                    // overlay pass before setting them back to radius.
                    scale = 1f
                    overlayScale = 0f
                    backgroundDrawable = overlayDrawable
                    // Set before the value animation, so the values move relative to the new
                    // maximum.
                    maxValue = targetMaxValue
                    animatorValues.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
        val scaleAnimator = ValueAnimator.ofFloat(1f, targetScale).apply {
            duration = animationDuration
            addUpdateListener {
                scale = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    overlayAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    // The overlay is turned on here but stays zero-sized until overlayAnimator
                    // raises overlayScale.
                    overlayVisible = true
                }
            })
        }
        // Compared as exact floats; the drawable for drawableResId is loaded even when only the
        // values animate.
        if (targetMaxValue == maxValue) {
            animatorValues.start()
        } else {
            scaleAnimator.start()
        }
    }
}
