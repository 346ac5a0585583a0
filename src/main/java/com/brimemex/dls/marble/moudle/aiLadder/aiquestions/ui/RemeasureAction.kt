/*
 * Forces a constraint layout to measure again. Flipping the boolean changes the state's value,
 * which invalidates any measure pass that read it, and the action also sets constraintSet's
 * knownDirty flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    private fun requestRemeasure() {
        // Toggling, rather than setting true, yields a new value on every call, e.g. false, true,
        // false.
        remeasureRequesterState.value = !remeasureRequesterState.value;
        constraintSet.knownDirty = true;

    };

    override fun invoke() {
        requestRemeasure()
    }
}
