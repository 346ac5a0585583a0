/*
 * Draws a one-line time readout, laid out left to right: an optional hour number and hour unit,
 * then a minute number and minute unit. Numbers and units each have their own paint, and both use
 * the din_bold.otf asset typeface. Text, size and spacing setters request a new layout, while
 * colour setters only redraw. onMeasure sums the text bounds of each part plus the gaps, and
 * onDraw places the same parts using the shared cursorX, textHeight and baselineShift fields and
 * one reused textBounds rectangle. Those fields only mean something within a single pass, and the
 * baseline flag decides how units line up against numbers.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.graphics.toColorInt

import androidx.annotation.ColorInt

import app.util.ResUtils

import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.common.extensions.TimeUtilsKt.splitHoursMinutes

class TimeHourMinuteView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * 小时 - 数值内容
     */
    var hourText: String? = null
        set(value) {
            // A null hour hides both the hour number and its unit in measuring and drawing, and
            // also lowers the gap count from three to one.
            field = value

            requestLayout()
        }

    /**
     * 小时 - 数值文字 - 颜色
     */
    @ColorInt
    var hourNumberColor: Int = "#212937".toColorInt()
        set(value) {
            field = value

            invalidate()
        }

    /**
     * 分钟 - 数值文字 - 颜色
     */
    @ColorInt
    var minuteNumberColor: Int = "#212937".toColorInt()
        set(value) {
            field = value

            invalidate()
        }

    /**
     * 小时 - 单位文字 - 颜色
     */
    @ColorInt
    var hourUnitColor: Int = "#212937".toColorInt()
        set(value) {
            field = value

            invalidate()
        }

    /**
     * 分钟 - 单位文字 - 颜色
     */
    @ColorInt
    var minuteUnitColor: Int = "#212937".toColorInt()
        set(value) {
            field = value

            invalidate()
        }

    /**
     * 小时 - 单位
     */
    var hourUnitText: String = "时"
        set(value) {
            field = value

            requestLayout()
        }

    /**
     * 分钟 - 数值内容
     */
    var minuteText: String = "0"
        set(value) {
            field = value

            requestLayout()
        }

    /**
     * 分钟 - 单位
     */
    var minuteUnitText: String = "分"
        set(value) {
            field = value

            requestLayout()
        }

    /**
     * 数字 - 文字大小.
     */
    var numberTextSize: Float = ResUtils.spToPx(22f)
        set(value) {
            field = value

            // numberPaint serves the hour and minute numbers alike, so its size is updated here
            // before the requested layout measures again.
            numberPaint.textSize = field

            requestLayout()
        }

    /**
     * 单位 - 文字大小.
     */
    var unitTextSize: Float = ResUtils.spToPx(12f)
        set(value) {
            field = value

            unitPaint.textSize = field

            requestLayout()
        }

    /**
     * 数字 - 画笔.
     */
    private val numberPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // One paint draws both numbers, so onDraw sets its colour to the hour or minute colour
        // before each one; this initial colour is replaced on every draw.
        this.style = Paint.Style.FILL
        this.color = hourNumberColor
        this.textSize = numberTextSize
        this.textAlign = Paint.Align.LEFT
        this.typeface = Typeface.createFromAsset(
            MyApplication.getContext().assets,
            "din_bold.otf"
        )
    }

    /**
     * 单位 - 画笔.
     */
    private val unitPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
        this.color = hourUnitColor
        this.textSize = unitTextSize
        this.textAlign = Paint.Align.LEFT
        this.typeface = Typeface.createFromAsset(
            MyApplication.getContext().assets,
            "din_bold.otf"
        )
    }

    /**
     * Shared scratch rectangle: every getTextBounds call overwrites it, so each value must be read
     * before the next measurement.
     */
    private var textBounds = Rect()
    private var fontMetrics = Paint.FontMetrics()

    private var cursorX: Float = 0f

    private var textHeight: Float = 0f
    /**
     * Minute unit bounds bottom minus minute number bounds bottom, in pixels; subtracting it from
     * the number baseline puts a unit's bottom level with the number's bottom.
     */
    private var baselineShift = 0

    /**
     * Gap in pixels between parts, 4dp by default from the system display metrics; onDraw adds it
     * after every part except the minute unit, and onMeasure counts the same gaps.
     */
    var space: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
    )
        set(value) {
            field = value

            requestLayout()
        }

    private var baselineMode = false

    /**
     * `true` : 单位与数字共用基线; <br>
     * `false`: 单位底部与数字底部对齐.
     */
    var isSetBaseline2Baseline: Boolean
        get() = baselineMode
        set(value) {
            baselineMode = value

            requestLayout()
        }

    /**
     * Content size in pixels from the last onMeasure, before the measure specs are applied.
     */
    private var measuredWidth = 0f
    private var measuredHeight = 0f

    fun resetBaselineShift() {
        baselineShift = 0
    }

    fun resetCursorX() {
        cursorX = 0f
    }

    fun setBaseline2Baseline(value: Boolean = true) {
        isSetBaseline2Baseline = value
    }

    /**
     * The with* methods return this view so calls can be chained.
     */
    fun withHourUnit(unitFirst: String = "时") = this@TimeHourMinuteView.apply {
        hourUnitText = unitFirst
    }

    fun withHourAndMinute(hour: String?, minute: String) = this@TimeHourMinuteView.apply {
        hourText = hour
        minuteText = minute
    }

    fun withNumberColor(color: String = "#212937") = this@TimeHourMinuteView.apply {
        // toColorInt throws on a string it cannot parse, so an invalid colour falls back to
        // #212937 instead of failing.
        hourNumberColor = runCatching { color.toColorInt() }
            .getOrDefault("#212937".toColorInt())

        minuteNumberColor = runCatching { color.toColorInt() }
            .getOrDefault("#212937".toColorInt())
    }

    fun withMinuteUnit(unitSecond: String = "分") = this@TimeHourMinuteView.apply {
        minuteUnitText = unitSecond
    }

    fun withTime(hms: Long) = this@TimeHourMinuteView.apply {
        // The pair's first value becomes the hour text and the second the minute text; both
        // setters request a new layout.
        splitHoursMinutes(hms).also {
            this.hourText = it.first
            this.minuteText = it.second
        }
    }

    fun withUnitColor(color: String = "#212937") = this@TimeHourMinuteView.apply {
        hourUnitColor = runCatching { color.toColorInt() }
            .getOrDefault("#212937".toColorInt())

        minuteUnitColor = runCatching { color.toColorInt() }
            .getOrDefault("#212937".toColorInt())
    }

    override fun onDraw(canvas: Canvas) = canvas.run {
        super.onDraw(this)

        // Both fields carry over from the previous draw, so they are cleared before any text is
        // placed; otherwise cursorX would keep growing each frame.
        resetCursorX() // 初始化X.
        resetBaselineShift() // 初始化基线偏差.

        this@TimeHourMinuteView.numberPaint
            .getTextBounds(
                this@TimeHourMinuteView.minuteText,
                0,
                this@TimeHourMinuteView.minuteText.length,
                textBounds
            )

        // Holds the minute number's bounds bottom for a moment; subtracting it from the minute
        // unit's bottom gives the shift, e.g. unit bottom 3 and number bottom 1 give 2.
        baselineShift = textBounds.bottom

        this@TimeHourMinuteView.unitPaint
            .getTextBounds(
                this@TimeHourMinuteView.minuteUnitText,
                0,
                this@TimeHourMinuteView.minuteUnitText.length,
                textBounds
            )

        baselineShift = textBounds.bottom - baselineShift

        // 绘制 HOUR : number.
        this@TimeHourMinuteView.hourText?.let {
            this@TimeHourMinuteView.numberPaint.color = this@TimeHourMinuteView.hourNumberColor

            this@TimeHourMinuteView.numberPaint.getTextBounds(it, 0, it.length, textBounds)

            // The hour's glyph height becomes the baseline y for every part drawn in this pass, so
            // a glyph whose bounds bottom is 0 has its top at y 0.
            this@TimeHourMinuteView.textHeight = textBounds.height().toFloat()

            // Drawing at x = -left moves the glyph's left edge to x 0, dropping the font's side
            // bearing.
            drawText(
                it,
                -textBounds.left.toFloat(),
                this@TimeHourMinuteView.textHeight,
                this@TimeHourMinuteView.numberPaint
            )

            // The cursor moves past the number and the gap; e.g. left 2, width 30 and space 8 put
            // the hour unit at x 36.
            this@TimeHourMinuteView.cursorX += textBounds.width() + space - textBounds.left

            this@TimeHourMinuteView.unitPaint.color = this@TimeHourMinuteView.hourUnitColor

            this@TimeHourMinuteView.unitPaint.getTextBounds(
                this@TimeHourMinuteView.hourUnitText,
                0,
                this@TimeHourMinuteView.hourUnitText.length,
                textBounds
            )

            // In baseline mode the unit shares the number's baseline; otherwise it is moved by
            // baselineShift, which comes from the minute parts even for the hour unit.
            drawText(
                this@TimeHourMinuteView.hourUnitText,
                this@TimeHourMinuteView.cursorX,
                this@TimeHourMinuteView.textHeight
                    .let { if (this@TimeHourMinuteView.isSetBaseline2Baseline) it else it - this@TimeHourMinuteView.baselineShift },
                this@TimeHourMinuteView.unitPaint
            )

            this@TimeHourMinuteView.cursorX += textBounds.width() + space
        }

        // 绘制 MINUTE : number.
        this@TimeHourMinuteView.numberPaint.color = this@TimeHourMinuteView.minuteNumberColor

        this@TimeHourMinuteView.numberPaint
            .getTextBounds(
                this@TimeHourMinuteView.minuteText,
                0,
                this@TimeHourMinuteView.minuteText.length,
                textBounds
            )

        // The minute number supplies textHeight only when there is no hour text to set it in this
        // draw.
        if (this@TimeHourMinuteView.hourText == null)
            this@TimeHourMinuteView.textHeight = textBounds.height().toFloat()

        // Unlike the hour, the minute number is drawn at the cursor without subtracting its left
        // bearing.
        drawText(
            this@TimeHourMinuteView.minuteText,
            this@TimeHourMinuteView.cursorX,
            this@TimeHourMinuteView.textHeight,
            this@TimeHourMinuteView.numberPaint
        )

        // This is the last gap; nothing is added after the minute unit.
        this@TimeHourMinuteView.cursorX += textBounds.width() + space

        // 绘制 MINUTE : unit.
        this@TimeHourMinuteView.unitPaint.color = this@TimeHourMinuteView.minuteUnitColor

        this@TimeHourMinuteView.unitPaint
            .getTextBounds(
                this@TimeHourMinuteView.minuteUnitText,
                0,
                this@TimeHourMinuteView.minuteUnitText.length,
                textBounds
            )

        drawText(
            this@TimeHourMinuteView.minuteUnitText,
            this@TimeHourMinuteView.cursorX,
            this@TimeHourMinuteView.textHeight
                .let { if (this@TimeHourMinuteView.isSetBaseline2Baseline) it else it - this@TimeHourMinuteView.baselineShift },
            this@TimeHourMinuteView.unitPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The content width is reset because the field persists between measures; hour parts add
        // to it only when hourText is set.
        this@TimeHourMinuteView.measuredWidth = 0f

        this@TimeHourMinuteView.hourText?.let {
            this@TimeHourMinuteView.numberPaint.getTextBounds(it, 0, it.length, textBounds)

            this@TimeHourMinuteView.measuredWidth += textBounds.width().toFloat()

            this@TimeHourMinuteView.unitPaint.getTextBounds(
                this@TimeHourMinuteView.hourUnitText,
                0,
                this@TimeHourMinuteView.hourUnitText.length,
                textBounds
            )

            this@TimeHourMinuteView.measuredWidth += textBounds.width().toFloat()
        }

        this@TimeHourMinuteView.numberPaint
            .getTextBounds(
                this@TimeHourMinuteView.minuteText,
                0,
                this@TimeHourMinuteView.minuteText.length,
                textBounds
            )

        // Height comes from the minute parts alone: y0 is the number's top (negative above the
        // baseline) and y1 its bottom.
        val y0 = textBounds.top.toFloat()
        this@TimeHourMinuteView.measuredWidth += textBounds.width().toFloat()

        val y1 = textBounds.bottom.toFloat()

        this@TimeHourMinuteView.unitPaint
            .getTextBounds(
                this@TimeHourMinuteView.minuteUnitText,
                0,
                this@TimeHourMinuteView.minuteUnitText.length,
                textBounds
            )

        val y2 = textBounds.bottom.toFloat()

        // Baseline mode spans from the number's top to the unit's bottom, otherwise the number's
        // own height; e.g. top -40, number bottom 0 and unit bottom 3 give 43 or 40.
        this@TimeHourMinuteView.measuredHeight =
            if (this@TimeHourMinuteView.isSetBaseline2Baseline) y2 - y0 else y1 - y0

        // Three gaps with an hour (after the hour number, hour unit and minute number) or one
        // without, matching what onDraw adds.
        this@TimeHourMinuteView.measuredWidth += textBounds.width() +
                ((if (this@TimeHourMinuteView.hourText == null) 1 else 3) * space)

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // When both dimensions wrap (AT_MOST or UNSPECIFIED), the content size is used for both,
        // even beyond an AT_MOST limit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ||
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ||
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
            ) {
                width = this@TimeHourMinuteView.measuredWidth.toInt()
                height = this@TimeHourMinuteView.measuredHeight.toInt()

                setMeasuredDimension(width, height)

                return
            }
        }

        // Otherwise a wrapping width takes the content width while the height keeps the spec size.
        // With an exact width, a wrapping height takes the content height, and two exact specs
        // keep both spec sizes.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ||
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        )
            width = this@TimeHourMinuteView.measuredWidth.toInt()
        else {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ||
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
            )
                height = this@TimeHourMinuteView.measuredHeight.toInt()
        }

        setMeasuredDimension(width, height)
    }
}
