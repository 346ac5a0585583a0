/*
 * Callback that forces the ConstraintLayout to measure again and marks its inline constraint set
 * as changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the flag triggers a new measure pass
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraints dirty so the next measure pass recomputes them instead of reusing
        // earlier results.
        constraintSet.knownDirty = true
    }
}
