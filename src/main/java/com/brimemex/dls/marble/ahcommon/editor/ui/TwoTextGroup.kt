/*
 * Lays out a main title and an end title side by side in one horizontal row, styled from XML
 * attributes read once at construction. showTexts later measures both strings after the view has a
 * width. When the two strings and the gap between them don't fit, it narrows the main title so the
 * end title keeps its full width, and it ellipsizes the main title at its end.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.brimemex.dls.marble.R
import app.util.ViewUtils
import app.util.DisplayUtils
import app.util.ResUtils

class TwoTextGroup @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0):LinearLayout(context, attributeSet, defStyle) {

    var textMain = AppCompatTextView(context)
    var textEnd = AppCompatTextView(context)
    /**
     * Gap in pixels between the two texts, by default 12dp converted to px. It is applied as the
     * end text's left margin and is also counted in the width check in showTexts.
     */
    var leftMargin = ResUtils.dpToPx(12f).toInt()

    init {
        gravity=Gravity.CENTER_VERTICAL
        orientation=HORIZONTAL
        // Attributes are read by index from the BookAndAuthorTextView styleable: 3 and 4 style the
        // main text, 0 and 1 style the end text, 2 toggles fake bold and 5 overrides the gap.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BookAndAuthorTextView)
        //主标题
        textMain.setTextColor(typedArray.getColor(3, Color.BLACK))
        // The dimension arrives in pixels and is converted back with pxToDp because textSize takes
        // scaled units. The default is 14dp expressed in pixels.
        textMain.textSize=
            DisplayUtils.pxToDp(typedArray.getDimension(4, ResUtils.dpToPx(14f).toFloat())).toFloat()
        textMain.layoutParams= LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textMain.isSingleLine=true
        textMain.paint.isFakeBoldText=typedArray.getBoolean(2, false)
        addView(textMain)
        //副标题
        textEnd.setTextColor(typedArray.getColor(0, Color.BLACK))
        textEnd.textSize=
            DisplayUtils.pxToDp(typedArray.getDimension(1, ResUtils.dpToPx(12f).toFloat())).toFloat()
        // A missing attribute yields 0 and keeps the 12dp default.
        val leftMarginValue=DisplayUtils.pxToDp(typedArray.getDimension(5, 0f))
        if(leftMarginValue>0){//如果有设置这个属性，那么使用给的值
            leftMargin= leftMarginValue.toInt()
        }
        textEnd.isSingleLine=true
        textEnd.layoutParams= LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        ViewUtils.setViewMargins(textEnd, leftMargin, 0, 0, 0)
        addView(textEnd)
        typedArray.recycle()
    }

    /**
     * 显示主标题和副标题
     * @param text 主标题
     * @param endText 副标题
     */
    fun showTexts(text:String, endText:String){
        // Posted so that width is the laid-out width of this group rather than 0 when the call
        // comes before layout.
        post {
            //测量两段文字的实际宽度
            val mainTextWidth = textMain.paint.measureText(text)
            val endTextWidth = textEnd.paint.measureText(endText)
            //放不下时压缩主标题的宽度，给副标题和左边距留出位置
            if (mainTextWidth + endTextWidth + leftMargin > width) {
                // Example: width 300, gap 36, end text 60 and main text 250 give 346 > 300, so the
                // main title gets 300 - (36 + 60) = 204 px and is cut with an ellipsis.
                textMain.layoutParams.width = (width - (leftMargin + endTextWidth)).toInt()
            }else{
                textMain.layoutParams.width=mainTextWidth.toInt()
            }
            textMain.setSingleLine()
            textMain.ellipsize=TextUtils.TruncateAt.END

            textEnd.text=endText
            textMain.text=text
        }
    }
}
