/*
 * Requests a fresh solve of the constraint layout by flipping a boolean that a measure policy
 * reads and by marking the inline constraint set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class AIQuestionPageSPowerConstraintLayout3(
        private val remeasureRequesterState: MutableState<Boolean>,
        private val constraintSet: ConstraintSetForInlineDsl,
) {

    operator fun invoke() {
        // Flipping rather than setting true makes every call a real change, even two calls in a
        // row.
        this.remeasureRequesterState.value = !this.remeasureRequesterState.value
        this.constraintSet.knownDirty = true
    }
}
