/*
 * LinkTextView that installs an InternalLinkClickHandler as its link click listener at
 * construction, so every overload JvmOverloads generates, XML inflation included, gets it.
 */
package com.brimemex.dls.marble.ahcommon

import android.content.Context
import android.util.AttributeSet
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import internallink.InternalLinkClickHandler

class AHLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkTextView(context, attrs, defStyleAttr) {
    init {
        setOnLinkClickListener(InternalLinkClickHandler())
    }
}
