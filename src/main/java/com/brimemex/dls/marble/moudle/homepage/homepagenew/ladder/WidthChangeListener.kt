package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class WidthChangeListener(val state: MutableState<Dp>) : (Dp) -> Unit {

    fun onWidthChanged(width: Dp) {
        // Only an exact width of 303.6dp resets the stored value
        if (width == Dp(303.6f)) {
            state.value = Dp(0f)
        }

    }
    /**
     * Delegates so this can serve as a plain (Dp) -> Unit callback.
     */
    override fun invoke(width: Dp) {
        onWidthChanged(width)
    }
}
