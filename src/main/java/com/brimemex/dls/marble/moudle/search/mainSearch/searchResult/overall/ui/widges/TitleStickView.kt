/*
 * Displays a bold title in a SpanBehindTextLayout2 beside an optional category label, whose
 * initial text can come from a layout attribute. Callers change the title, category and title line
 * limit later through small setters.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout2
import com.brimemex.dls.marble.R

/**
 * 用于实体等条目中的TitleStickView
 */

class TitleStickView : FrameLayout {
    private var titleText: SpanBehindTextLayout2
    private var categoryText: TextView
    private val categoryAttr: String?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Reads the first attribute of the TitleStick styleable as the default category and
        // recycles the typed array; without attributes the default is null, which hides the label.
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleStick)
            categoryAttr = a.getString(0)
            a.recycle()
        } else {
            categoryAttr = null;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_searchresult_sticktitle_multiline, this, true)
        titleText = findViewById<SpanBehindTextLayout2>(R.id.tv_title)
        categoryText = findViewById(R.id.tv_category)
        titleText.setBold(true)
        setCategory(categoryAttr)
    }

    fun setTitleAndCategory(title: CharSequence? = "", category: String?) {
        setTitle(title)
        setCategory(category);
    }

    fun setCategory(category: String?) {
        if (categoryText != null) {
            // Null, empty or whitespace-only text hides the label instead of showing an empty one.
            if (category.isNullOrBlank()) {
                categoryText.visibility = GONE
            } else {
                categoryText.visibility = VISIBLE
                categoryText.text = category
            }
        }
    }

    fun setMaxLines(maxLines: Int) {
        titleText.setMaxLine(maxLines);
    }

    /**
     * Calling this with no argument sets the title to an empty string.
     */
    fun setTitle(title: CharSequence? = "") {
        titleText?.let {
            it.setText(title)
        }
    }
}
