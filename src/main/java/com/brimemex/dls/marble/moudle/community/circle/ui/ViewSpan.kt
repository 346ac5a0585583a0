/*
 * A text span that draws a View in place of its characters. getSize measures the view without
 * limits, lays it out at the origin and reserves its width. draw centers the view vertically on
 * the midpoint of the line's ascent and descent.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup

/**
 * 把 View 嵌在文字中显示的 Span
 */
class ViewSpan(val view: View) : ReplacementSpan() {

    init {
        // Wrap-content params replace any params the view had before.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
                      paint: Paint) {
        val fm = paint.fontMetricsInt
        // Example: baseline 100, ascent -30 and descent 8 give a midpoint of 89; a view 20px high
        // is then drawn from 79.
        val transY = ((y + fm.descent + y + fm.ascent) / 2 - view.measuredHeight / 2)
        canvas.save()
        canvas.translate(x, transY.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // After layout at 0, right equals the measured width; fm is left unchanged, so a tall view
        // does not make the line taller.
        return view.right
    }

}
