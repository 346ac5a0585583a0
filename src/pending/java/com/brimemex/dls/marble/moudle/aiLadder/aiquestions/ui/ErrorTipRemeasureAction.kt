package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

internal class ErrorTipRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {
    /**
     * Negating the value means every call writes a new value, even when calls come back to back.
     */
    override fun invoke() {
        // Flipping the state forces the layout to measure again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
