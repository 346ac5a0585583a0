/*
 * Requests a new measure of the nested layout when its helpers change, by changing a state that
 * the measure policy reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** Toggles the remeasure state and marks the constraint set dirty. */
internal class ErrorTipRemeasure(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
  override operator fun invoke() {
    // Toggling instead of assigning true makes the value differ on every call, so repeated calls
    // each trigger a remeasure.
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.knownDirty = true
  }
}
