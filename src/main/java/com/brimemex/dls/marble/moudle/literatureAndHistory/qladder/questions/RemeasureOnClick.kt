@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Only the change matters, not the flag's value: each toggle invalidates the measure policy that
 * reads it.
 */
class RemeasureOnClick(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag invalidates readers of the state.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set as changed.
        constraintSet.knownDirty = true
    }
}
