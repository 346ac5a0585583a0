/*
 * Callback that toggles remeasureRequesterState, so each call is a real value change even though
 * it only alternates, and sets knownDirty on the inline constraint set.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequester(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value =
            !remeasureRequesterState.value  //update state to trigger recompose
        constraintSet.knownDirty = true
    }
}
