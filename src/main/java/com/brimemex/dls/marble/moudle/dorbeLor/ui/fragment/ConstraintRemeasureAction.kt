/*
 * Requests a fresh constraint layout pass by toggling a state that the measure policy reads and by
 * marking the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintRemeasureAction(private val  remeasureRequesterState: MutableState<Boolean>, private val constraintSet: ConstraintSetForInlineDsl) :
    Function0<Unit> {
    override fun invoke() {
        // Only the change is observed, so negating the value is enough, whichever value it held.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
