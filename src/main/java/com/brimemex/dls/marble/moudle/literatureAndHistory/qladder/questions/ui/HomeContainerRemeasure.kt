@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Forces a new measure pass and marks the inline constraint set as needing a rebuild.
 */
internal class HomeContainerRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) {
    operator fun invoke() {
        // Toggle the state read during measurement so that a new measure pass is requested.
        remeasureRequesterState.value = !remeasureRequesterState.value

        // Mark the constraints dirty as well.
        constraintSet.knownDirty = true
    }
}
