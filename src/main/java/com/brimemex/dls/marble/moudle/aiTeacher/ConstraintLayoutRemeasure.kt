/*
 * When invoked, this requests a new measurement of a ConstraintLayout by toggling the boolean
 * state that the measure policy reads, and it flags the constraint set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag makes the measure policy run again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // The flag is set on every call, even though toggling alone already invalidates.
        constraintSet.knownDirty = true
    }
}
