@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.other.globalpopup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// Called when the layout helpers change: requests a remeasure and marks the constraint set dirty.
class ConstraintLayoutInvoke3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag instead of setting it makes every call a real state change, so
        // repeated calls are not lost.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set so it is rebuilt on the next measure.
        constraintSet.knownDirty = true
    }
}
