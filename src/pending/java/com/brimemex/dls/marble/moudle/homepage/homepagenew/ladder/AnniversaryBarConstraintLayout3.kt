package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.x2_2
import androidx.constraintlayout.compose.y_2

class AnniversaryBarConstraintLayout3 constructor(
    private val remeasureRequesterState: x2_2<Boolean>,
    private val constraintSet: y_2,
) : Function0<Unit> {

    /**
     * Each call inverts the flag, so every call is a change to the state, then calls
     * constraintSet.h(true).
     */
    override fun invoke(): Unit {
        val state = remeasureRequesterState
        state.value = !state.value
        constraintSet.h(true)
    }
}
