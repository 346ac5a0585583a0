/*
 * Frame layout that passes each offsetTopAndBottom shift to an optional callback once the view has
 * moved.
 */
package com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class OffsetFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var offsetListener: ((Int) -> Unit)? = null

    override fun offsetTopAndBottom(offset: Int) {
        super.offsetTopAndBottom(offset)
        // The callback receives the offset delta, not the view's resulting top.
        offsetListener?.invoke(offset)
    }
}
