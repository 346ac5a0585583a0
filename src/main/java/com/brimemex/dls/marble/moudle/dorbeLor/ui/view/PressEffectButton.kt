/*
 * A button whose content moves down by 4dp while pressed, by adding that amount to its top padding
 * and removing it on release.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.util.ResUtils

class PressEffectButton : AppCompatButton {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun setPressed(pressed: Boolean) {
        // Only real state changes adjust the padding, so repeated calls with the same value cannot
        // stack offsets.
        if (isPressed != pressed){
            if (pressed) {
                setPadding(paddingLeft, paddingTop + ResUtils.dpToPxInt(4.0f), paddingRight, paddingBottom)
            } else {
                setPadding(paddingLeft, paddingTop - ResUtils.dpToPxInt(4.0f), paddingRight, paddingBottom)
            }
        }
        super.setPressed(pressed)
    }
}
