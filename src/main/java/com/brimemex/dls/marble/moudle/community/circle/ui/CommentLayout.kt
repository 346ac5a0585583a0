package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentLayoutBean

/**
 * The first reply under a comment: "name: text" (an image reply adds "[图片]"), then the reply
 * count when there are more replies than the one shown.
 */
class CommentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val replyText = TextView(context).apply {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }

    private val countText = TextView(context)

    init {
        orientation = VERTICAL
        addView(replyText)
        addView(countText)
    }

    fun setComment(bean: CommentLayoutBean) {
        val image = if (bean.isImageComment) "[图片]" else ""
        replyText.text = "${bean.nickName.orEmpty()}: ${bean.commentText.orEmpty()}$image"
        if (bean.commentNum > 1) {
            countText.visibility = VISIBLE
            countText.text = ResUtils.getFormattedString(R.string.reply_num, bean.commentNum.toString())
        } else {
            countText.visibility = GONE
        }
    }
}
