package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2,
) : () -> Unit {
    override fun invoke() {
        // Flipping the flag always changes its value, so every call is seen as a change.
        remeasureRequesterState.value = !(remeasureRequesterState.value)
        constraintSet.h(true)
    }
}
