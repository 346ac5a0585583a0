package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/**
 * Called to force another measure pass with the same constraint set.
 */
class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag makes the measure policy run again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
