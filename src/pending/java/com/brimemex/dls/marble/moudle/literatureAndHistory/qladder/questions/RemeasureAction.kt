package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {
    override fun invoke() {
        invokeRemeasure()
    }

    fun invokeRemeasure() {
        // Flipping the value always produces a change, so repeated calls each count as a new
        // change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
