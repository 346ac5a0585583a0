package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class AdvancedPlanDialogTabItemConstraintLayout3(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: y_2
) : () -> Unit {
  /**
   * Flipping the flag guarantees a changed value on every call, including back-to-back ones.
   */
  override fun invoke() {
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.h(true)
  }
}
