/*
 * Asks for a fresh measure pass: each call negates the Boolean state, so its value changes every
 * time, and marks the constraint set dirty so it is applied again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

 class ChoiceRemeasureState(
    val remeasureRequesterState : MutableState<Boolean>,
    val constraintSet :ConstraintSetForInlineDsl
) : Function0<Unit>{
    override fun invoke(): Unit {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
        return Unit
    }

}
