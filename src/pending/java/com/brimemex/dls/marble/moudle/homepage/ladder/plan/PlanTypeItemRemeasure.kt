package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class PlanTypeItemRemeasure
    constructor(
        private val remeasureRequesterState: MutableState<Boolean>,
        private val constraintSet: y_2,
    ) : () -> Unit {
        // Flipping the flag always changes its value, so any measure pass reading it runs again.
        // The constraint set is flagged after the flip.
        override fun invoke() {
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSet.h(true)
        }
    }
