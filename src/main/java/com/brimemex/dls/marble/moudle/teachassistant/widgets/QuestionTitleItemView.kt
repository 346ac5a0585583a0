/*
 * A title row view that inflates its own layout holding a VIP badge, an icon and a title. setUp
 * shows the badge only for VIP items and sets the title and icon. It then installs a throttled
 * click listener that forwards taps through dispatchClick to the item's clickAction.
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
import com.brimemex.dls.marble.moudle.teachassistant.model.TopicItem

class QuestionTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var vipIconView: ImageView? = null
    private var titleIconView: ImageView? = null
    private var titleView: TextView? = null

    init {
        inflate(context, R.layout.item_teach_assistant, this)
        vipIconView = findViewById(R.id.iv_teach_vip)
        titleIconView = findViewById(R.id.iv_teach_title_icon)
        titleView = findViewById(R.id.tv_teach_title)
    }

    /**
     * Hides the badge and clears the title. The icon is not reset, so a null iconRes keeps the
     * previous image.
     */
    private fun reset() {
        vipIconView?.visibility = View.GONE
        titleView?.text = ""
    }

    fun setUp(item: TopicItem?) {
        // A null item returns before reset, so the old content remains.
        item ?: return
        reset()
        vipIconView?.visibility = if (item.isVip) View.VISIBLE else View.GONE
        titleView?.text = item.title
        item.iconRes?.let {
            titleIconView?.setImageResource(it)
        }
        // Each setUp replaces the listener, so taps are bound to the latest item.
        setOnClickListener(ThrottleClickListener(View.OnClickListener { QuestionTitleItemView.dispatchClick(item, this, it) }))
    }

    companion object {
        @JvmStatic
        fun dispatchClick(item: TopicItem, view: QuestionTitleItemView, v: View) {
            // When clickAction is null, the tap has no effect.
            item.clickAction?.invoke(view, item)
        }
    }
}
