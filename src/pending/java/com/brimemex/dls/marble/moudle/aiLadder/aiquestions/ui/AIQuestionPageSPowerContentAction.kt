package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class AIQuestionPageSPowerContentAction(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<g2_2?>,
  private val end: MutableState<g2_2?>,
  private val channel: o_2<g2_2>,
) : () -> Unit {
  /**
   * The first run seeds start and end with the same instance. Once both are non-null, later runs
   * hand new sets to channel.l instead.
   */
  override fun invoke() {
    // The wrapped value is scope.V().clone(), not scope.V() itself.
    val constraintSet = g2_2(scope.V().clone())
    if (start.value != null && end.value != null) {
      channel.l(constraintSet)
    } else {
      start.value = constraintSet
      end.value = start.value
    }
  }
}
