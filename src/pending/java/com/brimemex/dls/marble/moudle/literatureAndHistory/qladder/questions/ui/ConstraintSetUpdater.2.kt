/*
 * Asks for a new layout pass. Each call flips a boolean state so its readers measure again, and
 * marks the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintSetUpdater(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        // Flipping the state requests a new measurement
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set as changed for the next measurement, together with the state
        // flip above.
        constraintSet.knownDirty = true
    }
}
