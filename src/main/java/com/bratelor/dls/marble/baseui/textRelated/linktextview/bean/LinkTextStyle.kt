/*
 * Bundles a LinkContent with an optional LinkTextView click listener, an optional preText and a
 * link text color, so they can be passed around as one configuration.
 */
package com.bratelor.dls.marble.baseui.textRelated.linktextview.bean

import android.graphics.Color
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView

class LinkTextStyle @JvmOverloads constructor(
    var linkHelper: LinkContent,
    var lickClickListener: LinkTextView.OnLinkClickListener? = null,
    var preText: CharSequence? = null,
    var linkTextColor: Int = defaultLinkTextColor) {

    companion object {
        @JvmStatic
        val defaultLinkTextColor = Color.parseColor("#FF377DDE")
    }
}
