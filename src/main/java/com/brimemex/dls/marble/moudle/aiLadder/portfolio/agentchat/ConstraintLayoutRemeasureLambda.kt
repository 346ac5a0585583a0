/*
 * Builds a no-argument callback that negates a Boolean state and sets knownDirty on the inline
 * constraint set. The value alternates on each call, and ConstraintLayoutMeasurePolicy reads a
 * state of this kind before measuring.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
