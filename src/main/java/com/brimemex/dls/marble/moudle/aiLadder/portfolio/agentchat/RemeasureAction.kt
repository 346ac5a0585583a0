/*
 * Forces the constraint layout to measure again by flipping the Boolean that
 * ConstraintLayoutMeasurePolicy reads and marking the constraint set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.apply {
            // Toggling makes every call a change, for example false to true and then back to
            // false.
            value = !value
        }
        constraintSet.knownDirty = true
    }
}
