/*
 * A frame layout made clickable at construction so it receives press state, dropping to half
 * opacity while pressed and back to full when released.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AlphaEffectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs) {
    override fun setPressed(pressed: Boolean) {
        alpha = if (pressed) 0.5f else 1f
        super.setPressed(pressed)
    }

    init {
        isClickable = true
    }
}
