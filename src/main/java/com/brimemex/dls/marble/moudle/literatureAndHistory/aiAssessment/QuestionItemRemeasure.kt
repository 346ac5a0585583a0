/*
 * Callback that asks the matching layout to measure again: it flips the state read in
 * QuestionItemMeasurePolicy and marks the constraint set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class QuestionItemRemeasure (
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit{
    override fun invoke() {
        // Toggling rather than setting a fixed value means the state changes on every call, so
        // each call triggers a new measure.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.knownDirty = true
    }
}
