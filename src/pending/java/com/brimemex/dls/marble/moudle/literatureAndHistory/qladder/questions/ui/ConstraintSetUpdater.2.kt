package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/**
 * Each call toggles the state, so two calls in a row still count as two changes.
 */
internal class ConstraintSetUpdater(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {

    override fun invoke() {
        // Flipping the state requests a new measurement
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
