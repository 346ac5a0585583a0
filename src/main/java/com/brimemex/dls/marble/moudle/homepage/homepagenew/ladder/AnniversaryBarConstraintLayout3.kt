@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class AnniversaryBarConstraintLayout3 constructor(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {

    /**
     * Each call inverts the flag, so every call is a change to the state, then calls
     * constraintSet.knownDirty = true.
     */
    override fun invoke(): Unit {
        val state = remeasureRequesterState
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
