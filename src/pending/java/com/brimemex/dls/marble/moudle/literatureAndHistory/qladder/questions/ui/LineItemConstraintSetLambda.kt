package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class LineItemConstraintSetLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>,
) : () -> Unit {
  override fun invoke() {
    // Every composition that reaches this side effect builds a fresh snapshot from the scope.
    val cs = g2_2(scope.V().clone())
    // The first snapshot seeds both states; later ones are handed to the channel.
    if (start.value == null || end.value == null) {
      start.value = cs
      // End gets the very same instance as start, not a separate snapshot.
      end.value = start.value
    } else {
      channel.l(cs)
    }
  }
}
