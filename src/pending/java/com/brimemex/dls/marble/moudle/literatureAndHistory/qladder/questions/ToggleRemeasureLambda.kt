package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/**
 * Each call flips the stored Boolean, so two calls in a row restore its value.
 */
class ToggleRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {
    override fun invoke() {
        // Flip the requester state so the layout is measured again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
