/*
 * Places two TextView children, a category and a tag, putting the tag after the end of the
 * category's last line when room is left there and otherwise below it. onMeasure and onLayout make
 * the same test. They take the width of the category's last line, or the full width when it has
 * three or more lines. The tag then has to fit in what remains after that width and gap.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import util.DensityUtil as DensityUtils

class OneTagLayout(context: Context?, attrs: AttributeSet?)  : ViewGroup(context, attrs, 0){
    private val gap = DensityUtils.dp2px(2f).toInt()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With any child count other than two, nothing is placed.
        if (childCount != 2) return
        val categoryView = getChildAt(0) as TextView
        val tagView = getChildAt(1) as TextView
        var left = paddingLeft
        var top = paddingTop
        categoryView.layout(left, top, left + categoryView.measuredWidth, top + categoryView.measuredHeight)
        var width = when {
            categoryView.lineCount > 2 -> {
                this.width
            }
            else -> {
                categoryView.layout.getLineWidth(categoryView.lineCount - 1).toInt()
            }
        }
        val lineHeight = categoryView.measuredHeight / categoryView.lineCount

        if (this.width - width - gap > tagView.measuredWidth) {
            if (categoryView.lineCount <= 1) {
                left = paddingLeft + gap + width
                top += gap
            } else {
                left = paddingLeft + gap + width
                // lineHeight is the average line height, so shifting by lineCount - 1 lines lines
                // the tag up with the category's last line.
                top += gap + lineHeight * (categoryView.lineCount - 1)
            }
        } else {
            top += gap + categoryView.measuredHeight
        }
        tagView.layout(left, top, left + tagView.measuredWidth, top + tagView.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize  = MeasureSpec.getSize(widthMeasureSpec)
        val categoryView = getChildAt(0) as TextView
        val tagView = getChildAt(1) as TextView
        measureChild(categoryView,widthMeasureSpec,heightMeasureSpec)
        measureChild(tagView,widthMeasureSpec,heightMeasureSpec)
        var width = when (categoryView.lineCount) {
            in 3..Int.MAX_VALUE -> widthSize
            else -> categoryView.layout.getLineWidth(categoryView.lineCount - 1).toInt()
        }
        if (widthSize - width - gap > tagView.measuredWidth) {
            // Beside a multi-line category the tag lies within the category's width, so only a
            // single line adds gap and tag width.
            width = if(categoryView.lineCount>1){
                 paddingLeft + paddingRight + categoryView.measuredWidth
            }else{
                 paddingLeft + paddingRight + categoryView.measuredWidth + gap + tagView.measuredWidth
            }
            // This height counts no tag height because the tag sits beside the category.
            val height = categoryView.measuredHeight +paddingTop + paddingBottom + gap
            setMeasuredDimension(width, height)
        } else {
            val width = paddingLeft + paddingRight + categoryView.measuredWidth
            val height = categoryView.measuredHeight + (if (tagView.visibility != View.GONE) tagView.measuredHeight else 0) + paddingTop + paddingBottom + gap
            setMeasuredDimension(width, height)
        }
    }
}
