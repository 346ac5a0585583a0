package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/**
 * Forces a new measure by flipping the same state that ConstraintLayoutMeasurePolicy reads.
 */
internal class ConstraintLayoutRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag triggers a new measure pass
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
