package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class AILadderHomePageConstraintLayout3(
    private val remeasureRequesterState: MutableState<Any?>,
    private val constraintSet: y_2,
) : () -> Unit {
    fun invokeRemeasure() {
        // Flips the Boolean so every call changes the state; a null or non-Boolean value throws
        // here.
        remeasureRequesterState.value = !(remeasureRequesterState.value as Boolean)
        constraintSet.h(true)
    }
    override fun invoke() {
        invokeRemeasure()
    }
}
