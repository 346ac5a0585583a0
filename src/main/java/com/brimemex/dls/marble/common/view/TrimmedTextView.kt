/*
 * Measures as a normal TextView, then sets the width to its widest laid-out line plus horizontal
 * padding, keeping the measured height, so the view hugs its text rather than the width used for
 * wrapping.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil
import kotlin.math.max

class TrimmedTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 测量所有行中显示的最宽的一行的宽度
        val textLayout = layout

        // 实际宽度
        val textMaxWidth = getMaxLineWidth(textLayout)
        // Line widths are fractional, so rounding up keeps e.g. 120.3 from being cut to 120.
        val textWidth = ceil(textMaxWidth).toInt()

        //ceil() 向上取整，即返回不小于该参数的最小整数。
        setMeasuredDimension(textWidth + (paddingRight + paddingLeft), measuredHeight)
    }

    /**
     * 所有行中最宽一行的宽度
     */
    private fun getMaxLineWidth(layout: Layout): Float {
        // With no lines the result stays 0, leaving a width of padding only.
        var maxWidth = 0.0f
        val lineCount = layout.lineCount
        for (i in 0 until lineCount) {
            maxWidth = max(layout.getLineWidth(i), maxWidth)
        }
        return maxWidth
    }
}
