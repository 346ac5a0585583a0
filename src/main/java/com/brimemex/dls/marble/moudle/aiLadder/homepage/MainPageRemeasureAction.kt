/*
 * Forces a new measure pass by flipping a shared boolean state and marking the inline constraint
 * set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class MainPageRemeasureAction(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Flipping the value, for example from false to true, always changes it, so readers see a
        // new value.
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
