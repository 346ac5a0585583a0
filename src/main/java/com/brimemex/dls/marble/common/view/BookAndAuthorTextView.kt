/*
 * Builds a horizontal, vertically centred row of a single-line title, a thin divider and a
 * single-line author, all created and styled in the constructor from the BookAndAuthorTextView
 * attributes. Both text views read from the same typed array, which is recycled only after the
 * last read, so every styling step has to stay between obtainStyledAttributes and recycle.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.brimemex.dls.marble.R
import util.DensityUtil
import util.DensityUtil as DensityUtils

class BookAndAuthorTextView : LinearLayout {
    private lateinit var titleView: AppCompatTextView
    private lateinit var authorView: AppCompatTextView
    private lateinit var lineView: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // getDimension returns pixels while the textSize setter takes sp, so the sizes read here
        // are converted back with px2sp. The 14 and 12 defaults are given in dp and made pixels first.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BookAndAuthorTextView)
        titleView = AppCompatTextView(context, null)
        titleView.setTextColor(ta.getColor(3, Color.BLACK))
        titleView.textSize = DensityUtil.px2sp(ta.getDimension(4, DensityUtils.dp2px(14f).toFloat()))
        titleView.setSingleLine(true)
        val paint = titleView.getPaint()
        // Bold is faked on the title's paint from the boolean at styleable index 2, off by
        // default.
        paint.isFakeBoldText = ta.getBoolean(2, false)
        addView(titleView)

        lineView = View(getContext())
        addView(lineView)
        // The cast works only after addView, which gives the divider LinearLayout.LayoutParams
        // from this layout's defaults; before that its layoutParams is null.
        val llSP_line = lineView.layoutParams as LinearLayout.LayoutParams
        llSP_line.width  = DensityUtils.dp2px(1f).toInt()
        llSP_line.height  = DensityUtils.dp2px(10f).toInt()
        llSP_line.setMargins(DensityUtils.dp2px(4f).toInt(),0,DensityUtils.dp2px(4f).toInt(),0)
        lineView.setBackgroundColor(Color.parseColor("#ffd8d8d8"))
        // Setting layoutParams again requests a layout, so the 1dp by 10dp size and the 4dp side
        // margins take effect.
        lineView.layoutParams = llSP_line
        authorView = AppCompatTextView(context, null)
        authorView.setTextColor(ta.getColor(0, Color.BLACK))
        authorView.textSize = DensityUtil.px2sp(ta.getDimension(1, DensityUtils.dp2px(12f).toFloat()))
        authorView.setSingleLine(true)
        addView(authorView)
        ta.recycle()
    }

}
