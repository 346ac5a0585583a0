/*
 * Declares an abstract FrameLayout base holding two nullable click callbacks, for entrance and
 * close, each given the clicked View.
 */
package com.brimemex.dls.marble.common.view.obroZo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class FloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var onEntranceClick: ((View) -> Unit)? = null
    var onCloseClick: ((View) -> Unit)? = null
}
