package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class WsEntranceConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the boolean always yields a different value, so every call counts as a state
        // change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
