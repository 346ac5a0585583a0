package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

internal class ProductConstraintLayoutRemeasure3(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: y_2,
) :
  () -> Unit {
  override fun invoke() {
    // Flipping the value guarantees a change on every call, so a remeasure is always requested.
    this.remeasureRequesterState.value = !this.remeasureRequesterState.value
    constraintSet.h(true)
  }
}
