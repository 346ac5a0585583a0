/*
 * Each call forces a new measure by flipping a boolean state. It also flags the constraint set as
 * dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flip the requester state so the layout is measured again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // The flip changes only the state, while this flag marks the constraint set itself, so
        // both are set on every call.
        constraintSet.knownDirty = true
    }
}
