/*
 * Requests a remeasure: each call flips a Boolean held in state and marks the constraint set
 * dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class AILadderHomePageConstraintLayout3(
    private val remeasureRequesterState: MutableState<Any?>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    fun invokeRemeasure() {
        // The cast needs the state to already hold a Boolean, since null would throw; flipping
        // changes the value on every call.
        remeasureRequesterState.value = !(remeasureRequesterState.value as Boolean)
        constraintSet.knownDirty = true
    }
    override fun invoke() {
        invokeRemeasure()
    }
}
