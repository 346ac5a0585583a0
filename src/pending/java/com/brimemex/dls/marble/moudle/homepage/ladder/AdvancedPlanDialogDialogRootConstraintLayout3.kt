package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class AdvancedPlanDialogDialogRootConstraintLayout3(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: y_2
) : () -> Unit {
  /**
   * Toggling always changes the value, so every call is seen as a state change, even repeated
   * ones.
   */
  override fun invoke() {
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.h(true)
  }
}
