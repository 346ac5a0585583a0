/*
 * Lets callers outside layout force a ConstraintLayout to measure again by changing a state its
 * measure policy reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

public class ConstraintLayoutRemeasureAction(
    private final val remeasureRequesterState: MutableState<Boolean>,
    private final val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    /**
     * Each call inverts the flag, so any number of calls in a row still counts as a change.
     */
    public override operator fun invoke() {
        // Flipping the flag that the measure policy reads forces a remeasure
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set dirty so the next measure pass rebuilds its constraints rather
        // than reusing the previous ones.
        this.constraintSet.knownDirty = true
    }
}
