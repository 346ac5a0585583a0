package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

internal class ConstraintRemeasureAction(private val  remeasureRequesterState: MutableState<Boolean>, private val constraintSet: y_2) :
    Function0<Unit> {
    override fun invoke() {
        // Toggling always changes the value, so every call notifies readers of this state.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
