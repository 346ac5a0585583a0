package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/** Toggles the remeasure state and marks the constraint set dirty. */
internal class ErrorTipRemeasure(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: y_2
) : () -> Unit {
  override operator fun invoke() {
    // Flipping the flag always changes its value, so the measure policy that reads it measures
    // again.
    remeasureRequesterState.value = !remeasureRequesterState.value
    constraintSet.h(true)
  }
}
