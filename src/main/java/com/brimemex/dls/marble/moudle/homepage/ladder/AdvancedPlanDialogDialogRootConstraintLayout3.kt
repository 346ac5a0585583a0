/*
 * Flips the re-measure flag and marks the constraint set dirty, so a measure policy that reads
 * that flag, such as AdvancedPlanDialogDialogRootConstraintLayout2, runs again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class AdvancedPlanDialogDialogRootConstraintLayout3(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
  override fun invoke() {
    // Negating the flag means every call changes its value, whatever it held before.
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.knownDirty = true
  }
}
