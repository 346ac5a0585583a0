/*
 * Requests a new measure by flipping a shared flag and marking the constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ProductConstraintLayoutRemeasure3(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: ConstraintSetForInlineDsl,
) :
  () -> Unit {
  override fun invoke() {
    // Flipping instead of setting true makes every call a real change, so each invocation
    // invalidates the readers of the flag.
    this.remeasureRequesterState.value = !this.remeasureRequesterState.value
    constraintSet.knownDirty = true
  }
}
