package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.runtime.x2_2
import androidx.constraintlayout.compose.y_2
import kotlin.jvm.internal.Lambda

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: x2_2<Boolean?>,
    private val constraintSet: y_2
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Flips the value so each call stores a different one. A null value throws
        // NullPointerException.
        remeasureRequesterState.value = !remeasureRequesterState.value!!
        constraintSet.h(true)
    }
}
