/*
 * A two-child layout that lays a TextView across its whole area and pins a second TextView, the
 * arrow, to the right edge over the text's bottom. onMeasure sizes the group from the text child
 * unless a dimension is exact, and onLayout then positions both children. setText measures the
 * string width and posts a check that runs after layout. That check shows "... " in the arrow when
 * the text overflows the maximum lines or its last line leaves no room for the arrow.
 */
package com.brimemex.dls.marble.moudle.fineArts

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi

class ArrowTextViewGroup @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    ViewGroup(context, attrs) {
    private var textWidth = 0f
    /**
     * Holds the text width divided by the group width as an unrounded fraction.
     */
    var lines = 0f
    private var remainder = 0f
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val textView = getChildAt(0)
        // The text child always fills the full group bounds, whatever size it measured itself.
        textView.layout(0, 0, r - l, b - t)
        val arrowView = getChildAt(1)
        val arrowLeft = measuredWidth - getChildAt(1).measuredWidth
        val arrowTop =
            getChildAt(0).measuredHeight - if (arrowView.visibility == View.VISIBLE) arrowView.measuredHeight else 0
        val arrowRight = r - l
        val arrowBottom = b - t
        arrowView.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The other methods fetch children by index and cast them, so any other child setup fails
        // here with an exception.
        if (childCount != 2 || getChildAt(0) !is TextView) {
            throw Exception("只允许有2个子view且第一个子View必须为TextView")
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val width: Int
        val height: Int
        // Without an exact size, the text child alone decides the size, and the arrow adds nothing
        // to it.
        width = if (MeasureSpec.EXACTLY == widthSpecMode) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            getChildAt(0).measuredWidth
        }
        height = if (MeasureSpec.EXACTLY == heightSpecMode) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            getChildAt(0).measuredHeight
        }
        setMeasuredDimension(width, height)
    }

    fun setText(text: String?) {
        if (text != null) {
            val textView: TextView = getChildAt(0) as TextView
            textWidth = textView.paint.measureText(text)
            textView.text = text
            // Posting defers the check until after the view has been measured, so measuredWidth
            // holds the real width.
            post {
                lines = textWidth / measuredWidth
                remainder = textWidth % measuredWidth
                if ((remainder + getChildAt(1).measuredWidth > measuredWidth) || lines > (getChildAt(
                        0
                    ) as TextView).maxLines
                ) {
                    val arrowTextView: TextView = getChildAt(1) as TextView
                    arrowTextView.text = "... "
                } else {
                    val arrowTextView: TextView = getChildAt(1) as TextView
                    arrowTextView.text = ""
                }
            }
        }
    }
}
