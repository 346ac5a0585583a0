/*
 * Shows a book title, a short vertical divider and an author name in one horizontal, vertically
 * centered row. The title and author colors and sizes, and whether the title is bold, come from
 * the BookAndAuthorTextView styled attributes at construction. Text arrives later through
 * setTexts, which waits for layout so the row width is known. It then shows the divider only for a
 * non-blank author and limits the title width so both names fit.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.R
import app.util.DisplayUtils
import app.util.ResUtils

@StabilityInferred(parameters = 0)
class BookAndAuthorTextView : LinearLayout {

    /**
     * Assigned inside addDividerLine during construction, so it is initialised before setTexts can
     * remove or re-add it.
     */
    private lateinit var viewLine: View
    private val titleView: AppCompatTextView
    private val authorView: AppCompatTextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // The typed array is read for both text views and recycled only after the last read, at
        // the end of the constructor.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BookAndAuthorTextView)
        // 书名
        titleView = AppCompatTextView(context)
        titleView.setTextColor(typeArray.getColor(R.styleable.BookAndAuthorTextView_titleTextColor, Color.BLACK))
        // getDimension returns pixels, so the value, including the 14dp default given in pixels, is
        // converted before being set as the text size.
        titleView.textSize = DisplayUtils.pxToDp(typeArray.getDimension(R.styleable.BookAndAuthorTextView_titleTextSize, ResUtils.dpToPx(14f))).toFloat()
        titleView.isSingleLine = true
        // Fake bold strokes the title's paint without needing a bold typeface; it stays off when
        // the attribute is absent.
        titleView.paint.isFakeBoldText = typeArray.getBoolean(R.styleable.BookAndAuthorTextView_titleBold,false)
        // Add order fixes child indices: title 0, divider 1, author 2. updateDividerVisibility
        // depends on the divider going back at index 1.
        addView(titleView)

        // 分割线
        addDividerLine()

        // 作者名
        authorView = AppCompatTextView(context)
        authorView.setTextColor(typeArray.getColor(R.styleable.BookAndAuthorTextView_authorTextColor, Color.BLACK))
        authorView.textSize = DisplayUtils.pxToDp(typeArray.getDimension(R.styleable.BookAndAuthorTextView_authorTextSize, ResUtils.dpToPx(12f))).toFloat()
        authorView.isSingleLine = true
        addView(authorView)

        typeArray.recycle()
    }

    private fun addDividerLine() {
        viewLine = View(context)
        addView(viewLine)
        // The cast holds because addView on a LinearLayout gives the child default
        // LinearLayout.LayoutParams.
        val lp = viewLine.layoutParams as LayoutParams
        lp.width = ResUtils.dpToPx(1f).toInt()
        lp.height = ResUtils.dpToPx(10f).toInt()
        lp.setMargins(ResUtils.dpToPx(4f).toInt(), 0, ResUtils.dpToPx(4f).toInt(), 0)
        viewLine.setBackgroundColor(Color.parseColor("#ffd8d8d8"))
        // Reassigning the params requests a new layout so the size and margins take effect.
        viewLine.layoutParams = lp
    }

    private fun updateDividerVisibility(author: String) {
        // Removing first means the divider is never added twice; a blank author leaves it out.
        removeView(viewLine)
        if (!author.isBlank()) {
            addView(viewLine, 1)
        }
    }

    fun setTexts(bookTitle: String, author: String) {
        // Posting defers the work until after pending layout, so width holds the measured row
        // width rather than 0.
        post {
            updateDividerVisibility(author)
            //测量书籍名称占的长度
            val textBookLength = titleView.paint.measureText(bookTitle)
            //测量作者占的长度
            val textAuthNameLength = authorView.paint.measureText(author)
            // Example: width 300px, title 250px, author 100px gives 350 > 300. At density 3 the
            // gap is 27px, so the title gets 300 - 127 = 173px and the author keeps its full
            // width.
            if (textBookLength + textAuthNameLength > width) {
                val space = ResUtils.dpToPx(9f).toInt()
                //剩余可展示书籍名称的长度
                val bookSize = width - (textAuthNameLength + space)
                titleView.layoutParams.width = bookSize.toInt()
            } else {
                titleView.layoutParams.width = textBookLength.toInt()
            }
            // Setting the same params object again is what triggers a relayout with the new title
            // width.
            titleView.layoutParams = titleView.layoutParams
            authorView.text = author
            titleView.text = bookTitle
        }
    }

}
