/*
 * Lays out two TextView children so that the second one sits right after the end of the first
 * one's last line when it fits there, and on a new row below the first one when it doesn't.
 * onMeasure and onLayout run the same fit test on the width of the first child's last line, so the
 * reported size and the applied positions match.
 */
package com.bratelor.dls.marble.baseui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.util.ResUtils

class OneTagLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Gap in pixels, used both between the two texts side by side and above the second text.
     */
    val spacing: Int = ResUtils.dpToPx(2f).toInt()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With any child count other than two, no child is placed.
        if(childCount != 2) {
            return
        }
        var tv1 = getChildAt(0) as TextView
        var tv2 = getChildAt(1) as TextView
        var l = paddingLeft
        var t = paddingTop
        tv1.layout(l, t, l + tv1.measuredWidth, t + tv1.measuredHeight)
        //计算出一行的剩余宽度位置，用width减去
        var line1Width = if(tv1.lineCount > 2) width else tv1.layout.getLineWidth(tv1.lineCount - 1).toInt()
        // Average line height, used to move the tag down to the level of the first text's last
        // line.
        var lineHeight = tv1.measuredHeight / tv1.lineCount
        if(width - line1Width - spacing > tv2.measuredWidth) {
            if(tv1.lineCount > 1) {
                l = paddingLeft + line1Width + spacing
                t += spacing + lineHeight * (tv1.lineCount - 1)
            } else {
                l = paddingLeft + line1Width + spacing
                t += spacing
            }
        } else {
            l = paddingLeft
            t += tv1.measuredHeight + spacing
        }
        tv2.layout(l, t, l + tv2.measuredWidth, t + tv2.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var sizew = MeasureSpec.getSize(widthMeasureSpec)
        var tv1 = getChildAt(0) as TextView
        var tv2 = getChildAt(1) as TextView
        measureChild(tv1, widthMeasureSpec, heightMeasureSpec)
        measureChild(tv2, widthMeasureSpec, heightMeasureSpec)
        if(sizew - (if(tv1.lineCount > 2) sizew else tv1.layout.getLineWidth(tv1.lineCount - 1).toInt()) - spacing > tv2.measuredWidth) {
            if(tv1.lineCount > 1) {
                setMeasuredDimension(paddingLeft + paddingRight + tv1.measuredWidth,
                    paddingTop + paddingBottom + tv1.measuredHeight + spacing)
            } else {
                setMeasuredDimension(paddingLeft + paddingRight + tv1.measuredWidth + spacing + tv2.measuredWidth,
                    paddingTop + paddingBottom + tv1.measuredHeight + spacing)
            }
        } else {
            // Stacked case: a GONE tag adds no height, but the spacing is still added.
            var h2 = if(tv2.visibility == GONE) 0 else tv2.measuredHeight
            setMeasuredDimension(paddingLeft + paddingRight + tv1.measuredWidth,
                paddingTop + paddingBottom + tv1.measuredHeight + h2 + spacing)
        }
    }
}
