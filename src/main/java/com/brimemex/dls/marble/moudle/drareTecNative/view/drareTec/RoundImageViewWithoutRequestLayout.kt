/*
 * A RoundImageView whose requestLayout does nothing, so anything this view calls it for triggers
 * no new layout pass.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.bratelor.dls.marble.baseui.view.RoundImageView

class RoundImageViewWithoutRequestLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundImageView(context, attrs, defStyleAttr) {

    /**
     * The super call is left out, so neither this view nor its parents get marked for layout, and
     * the lint check for that is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun requestLayout() {
        //do nothing
    }
}
