/*
 * Shows its text on one line with marquee ellipsizing, and always reports itself focused so the
 * marquee can scroll without the view holding real focus.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
            : super(context, attributeSet) {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    override fun isFocused(): Boolean = true
}
