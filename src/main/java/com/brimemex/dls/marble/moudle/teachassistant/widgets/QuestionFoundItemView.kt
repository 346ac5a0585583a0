/*
 * A row view that inflates its own layout holding an icon and two text lines. setUp fills the row
 * from a QuestionFoundItem, sets its background, and installs a throttled click listener. That
 * listener sends taps through the companion's dispatchClick to the item's clickAction.
 */
package com.brimemex.dls.marble.moudle.teachassistant.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.moudle.teachassistant.model.QuestionFoundItem

class QuestionFoundItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var iconView: ImageView? = null
    private var firstDescView: TextView? = null
    private var secondDescView: TextView? = null


    init {
        inflate(context, R.layout.item_question_found, this)
        iconView = findViewById(R.id.iv_question_found_icon)
        firstDescView = findViewById(R.id.tv_question_found_desc_first)
        secondDescView = findViewById(R.id.tv_question_found_desc_second)
    }

    /**
     * Only the texts are cleared, so the icon from an earlier setUp stays when the new item's
     * iconRes is null.
     */
    private fun reset() {
        firstDescView?.text = ""
        secondDescView?.text = ""
    }

    fun setUp(item: QuestionFoundItem?) {
        // A null item returns at once and leaves the view exactly as it was.
        item ?: return
        reset()
        firstDescView?.text = item.title1
        secondDescView?.text = item.title2
        item.iconRes?.let {
            iconView?.setImageResource(it)
        }
        this.setBackgroundRes(item.resDrawable)
        // Each call replaces the previous click listener, so only the latest item receives taps.
        setOnClickListener(ThrottleClickListener(View.OnClickListener { QuestionFoundItemView.dispatchClick(item, this, it) }))
    }

    companion object {
        @JvmStatic
        fun dispatchClick(item: QuestionFoundItem, view: QuestionFoundItemView, v: View) {
            // Nothing happens when the item has no clickAction. The row itself, not the clicked
            // view, is passed along with the item.
            item.clickAction?.invoke(view, item)
        }
    }
}
