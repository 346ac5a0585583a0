/*
 * Lays out a TextView and one suffix view, pinning the suffix to the right edge either over the
 * last text line or below the text. setText caches the text's unwrapped pixel width, and onMeasure
 * compares it with the final width to choose the placement, which it stores in suffixOverlay.
 * onLayout reads that flag, so the text must be set before a measure pass for the placement to
 * match it.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.viewHolder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 *
 * 描述：两个子view，第一个为textview，第二个view漂浮在文字后面
 */
class TextViewViewGroup(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private var suffixOverlay = false
    /**
     * Single-line pixel width of the current text, 0 until setText runs.
     */
    private var textWidth = 0f
    fun setTextAndSuffixVisible(text: String, suffixVisible: Boolean) {
        if (suffixVisible) {
            getChildAt(1).visibility = View.VISIBLE
        } else {
            getChildAt(1).visibility = View.GONE
        }
        setText(text)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The text fills the whole group, and the suffix is then placed on top of it or below it.
        getChildAt(0).layout(0, 0, r - l, b - t)
        if (suffixOverlay) {
            getChildAt(1).layout(
                measuredWidth - getChildAt(1).measuredWidth,
                getChildAt(0).measuredHeight - if (getChildAt(1)
                        .getVisibility() == VISIBLE
                ) getChildAt(1).getMeasuredHeight() else 0,
                r - l,
                b - t
            )
        } else {
            getChildAt(1).layout(
                measuredWidth - getChildAt(1).measuredWidth,
                getChildAt(0).measuredHeight,
                r - l,
                b - t
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount != 2 || getChildAt(0) !is TextView) {
            throw Exception("只允许有2个子view且第一个子View必须为TextView")
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width: Int = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            getChildAt(0).measuredWidth
        }
        // Example: with width 300, textWidth 700, a suffix 80 wide and maxLines 3, 700 % 300 = 100
        // and 100 + 80 = 180 ≤ 300, and 700 / 300 ≈ 2.3 ≤ 3, so the suffix overlays the text; a
        // suffix 250 wide gives 350 > 300, so it goes below.
        var height: Int
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // The suffix view overlays the text only if it fits after the last line and the text stays within maxLines
            height = if (textWidth % width + getChildAt(1)
                        .getMeasuredWidth() > width || textWidth / width > (getChildAt(0) as TextView).maxLines
            ) {
                suffixOverlay = false
                getChildAt(0).measuredHeight + if (getChildAt(1)
                        .getVisibility() == VISIBLE
                ) getChildAt(1).getMeasuredHeight() else 0
            } else {
                suffixOverlay = true
                getChildAt(0).measuredHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    fun setText(text: String) {
        val textView: TextView = getChildAt(0) as TextView
        textWidth = textView.paint.measureText(text)
        textView.text = text
    }

}
