/*
 * Runs as a post-composition callback that clones the scope's containerObject into a new
 * RawConstraintSet and routes it either into the start and end states or onto the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class LineItemConstraintSetLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
  override fun invoke() {
    val cs = RawConstraintSet(scope.containerObject.clone())
    // The first snapshot seeds both states; later ones are handed to the channel.
    if (start.value == null || end.value == null) {
      start.value = cs
      end.value = start.value
    } else {
      // trySend never suspends; when the channel cannot accept the set, this snapshot is not
      // delivered.
      channel.trySend(cs)
    }
  }
}
