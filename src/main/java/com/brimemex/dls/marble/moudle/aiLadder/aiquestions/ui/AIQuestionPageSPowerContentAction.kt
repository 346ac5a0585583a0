/*
 * Snapshots the scope's container into a RawConstraintSet on each call. It seeds start and end
 * when either is empty, and otherwise sends the set on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class AIQuestionPageSPowerContentAction(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
  override fun invoke() {
    // The wrapped value is scope.containerObject.clone(), not scope.containerObject itself.
    val constraintSet = RawConstraintSet(scope.containerObject.clone())
    // Both states must be non-null before the channel is used. trySend never suspends and its
    // result is ignored.
    if (start.value != null && end.value != null) {
      channel.trySend(constraintSet)
    } else {
      start.value = constraintSet
      // end reads start.value right after the assignment, so both hold the same instance.
      end.value = start.value
    }
  }
}
