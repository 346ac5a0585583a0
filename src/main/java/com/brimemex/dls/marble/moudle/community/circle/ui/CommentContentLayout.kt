package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean

/**
 * The comment shown under a post card: "name: text" on at most two lines, the name in the darker
 * color.
 */
class CommentContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(ResUtils.getColor(R.color.text_6D))
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setComment(comment: CommunityCommentBean) {
        val name = comment.username.orEmpty()
        val text = SpannableStringBuilder()
        if (name.isNotEmpty()) {
            text.append(name).append("：")
            text.setSpan(
                ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)),
                0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text.append(comment.content.orEmpty())
        textView.text = text
    }
}
