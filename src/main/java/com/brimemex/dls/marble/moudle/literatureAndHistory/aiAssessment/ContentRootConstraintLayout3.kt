// ConstraintLayout keeps these members for its own inline functions only
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ContentRootConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    /**
     * Flipping the flag always stores a new value (true to false, false to true), so every call
     * notifies readers of the state; the constraint set is also flagged as knownDirty.
     */
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }

}
