/*
 * Forces the constraint layout to be solved again. Flipping remeasureRequesterState always changes
 * its value, which invalidates the measure that reads it in QuestionPageLayout2. Setting
 * knownDirty marks constraintSet as needing recomputation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class QuestionPageLayout3(
    private val  remeasureRequesterState:MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
):()->Unit {

    override fun invoke() {
         remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
