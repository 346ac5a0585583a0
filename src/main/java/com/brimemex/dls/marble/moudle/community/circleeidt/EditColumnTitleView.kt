/*
 * Horizontal row that inflates a title label and a tip label, fills both from XML attributes when
 * built, and exposes the two TextViews for later changes.
 */
package com.brimemex.dls.marble.moudle.community.circleeidt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.EditColumnTitleBinding
import com.brimemex.dls.marble.R

class EditColumnTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Initialized before the init block runs, so the init block can already reach tvTitle and
     * tvTip.
     */
    val bind: EditColumnTitleBinding =
        EditColumnTitleBinding.inflate(LayoutInflater.from(context), this)

    val titleTextView: TextView
        get() = bind.tvTitle

    val tipTextView: TextView
        get() = bind.tvTip

    init {
        orientation = HORIZONTAL
        isBaselineAligned = false
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EditColumnTitleView)
        // Styleable index 1 holds the title text, index 0 the tip text
        titleTextView.text = ta.getString(1)
        tipTextView.text = ta.getString(0)
        // Reads must finish before recycle, which returns the TypedArray for reuse.
        ta.recycle()
    }
}
