package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

private class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {
    override operator fun invoke() {
        // Toggling the flag changes its value on every call, so the measure policy that reads it
        // always remeasures.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
