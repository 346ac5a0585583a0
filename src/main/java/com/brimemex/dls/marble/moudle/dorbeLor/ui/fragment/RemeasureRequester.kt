/*
 * Requests a fresh constraint layout pass by toggling a shared Boolean state and marking the
 * inline constraint set dirty; the toggle's value carries no meaning, only its change does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequester(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flipping the state forces a new measure pass
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
