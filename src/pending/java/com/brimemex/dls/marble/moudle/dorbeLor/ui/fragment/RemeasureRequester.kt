package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/**
 * Toggling has an effect only if the same state instance is read during measurement.
 */
class RemeasureRequester(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {
    override fun invoke() {
        // Flipping the state forces a new measure pass
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.h(true)
    }
}
