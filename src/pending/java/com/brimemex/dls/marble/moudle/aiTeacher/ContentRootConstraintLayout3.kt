package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class ContentRootConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2,
): Function0<Unit> {

    override fun invoke() {
        // Flipping guarantees a new value on every call, so observers always see a change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
