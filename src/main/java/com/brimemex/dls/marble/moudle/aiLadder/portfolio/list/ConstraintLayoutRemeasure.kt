/*
 * Toggles remeasureRequesterState, which always yields a value different from before, so readers
 * of that state are invalidated. It also marks the constraint set knownDirty. A null state value
 * makes the !! throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean?>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value!!
        constraintSet.knownDirty = true
    }
}
