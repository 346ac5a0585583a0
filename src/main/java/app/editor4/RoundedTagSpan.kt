/*
 * Draws a text range as a tag on a rounded background, filled or outlined, with its own text color
 * and size. getSize measures the text at that size and caches width, ascent, descent and a
 * vertical offset in fields. draw reuses those fields, so it needs getSize to have run first. Both
 * methods change the Paint passed in.
 */
package app.editor4

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.util.ResUtils

class RoundedTagSpan(
    private val textColor: Int,
    private val textSize: Float,
    private val backgroundColor: Int,
    private val paddingHorizontal: Float = 0f,
    private val verticalPadding: Float = 0f,
    private val trailingSpace: Float = 0f,
    private val extraHeight: Float = 0f,
    private val marginStart: Float = ResUtils.dpToPx(4f),
    private val cornerRadius: Float = 0f,
    private val strokeWidth: Float = ResUtils.dpToPx(1f),
    /**
     * 填充风格，0 - 实心填充，1 - 空心样式
     */
    private val fillStyle: Int = 0
) : ReplacementSpan() {
    private var width = 0
    private var yOffset = 0f
    private var ascent = 0f
    private var descent = 0f

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        paint.color = backgroundColor
        paint.isAntiAlias = true
        paint.style = if (fillStyle == 0) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // A span starting at index 0 is drawn at x, and any later span moves right by half the
        // margin.
        val xStart = if (start == 0) x else x + marginStart / 2
        val rectF = RectF(
            xStart + 1, yOffset + y + ascent - verticalPadding,
            xStart + width, yOffset + y + descent + extraHeight
        )
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = textSize
        canvas.drawText(text!!, start, end, xStart + paddingHorizontal, yOffset + y, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // This is read before the paint's size is replaced, so it is half the gap to the
        // surrounding text size: a span size of 30 and a paint size of 20 give 5, which moves the
        // tag baseline down by 5.
        yOffset = (textSize - paint.textSize) / 2
        paint.textSize = textSize
        ascent = paint.ascent()
        descent = paint.descent()
        width = (paint.measureText(text, start, end) + paddingHorizontal + trailingSpace).toInt()
        // The reserved width adds marginStart, and fm is left untouched, so the line height does
        // not change.
        return width + marginStart.toInt()
    }

}
