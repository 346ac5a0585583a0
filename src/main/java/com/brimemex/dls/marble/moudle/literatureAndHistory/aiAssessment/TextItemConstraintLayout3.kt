/*
 * Forces a remeasure by flipping a boolean state and flagging the constraint set as changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class TextItemConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Negating the value instead of setting it makes sure the value really changes, so every
        // call notifies its readers.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Sets the dirty flag together with the toggle so the set is treated as changed on the
        // next pass.
        constraintSet.knownDirty = true
    }
}
