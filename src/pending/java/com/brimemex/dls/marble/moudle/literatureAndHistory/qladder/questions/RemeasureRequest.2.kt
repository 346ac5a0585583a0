/*
 * Callback that forces a new measurement. Flipping the Boolean always changes its value, so
 * readers of the state see a change, and the constraint set is flagged as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(val remeasureState: MutableState<Boolean>, val constraintSet: ConstraintSetForInlineDsl) :
    () -> Unit {
    override fun invoke() {
        remeasureState.value = !remeasureState.value
        constraintSet.knownDirty = true
    }
}
