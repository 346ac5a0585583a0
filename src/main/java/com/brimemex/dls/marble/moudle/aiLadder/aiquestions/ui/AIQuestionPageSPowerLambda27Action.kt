/*
 * Routes snapshots the same way as the content action. Each call clones scope.containerObject into
 * a RawConstraintSet, then either seeds start and end or forwards the set on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class AIQuestionPageSPowerLambda27Action(
  
  private
  val scope: ConstraintLayoutScope,
  
  private
  val start: MutableState<RawConstraintSet?>,
  
  private
  val end: MutableState<RawConstraintSet?>,
  
  private
  val channel: Channel<RawConstraintSet>,
)
  : () -> Unit 
{
  
  
  override
  fun invoke(): Unit {
    
    val fragment = RawConstraintSet(scope.containerObject.clone())
    
    if (start.value != null && end.value != null) {
      // trySend does not suspend, and its result is discarded, so a set the channel does not
      // accept is lost.
      channel.trySend(fragment)
      
    } else {
      // If only one of start or end is set, both are still replaced.
      start.value = fragment
      end.value = start.value
      
    }
    
  }
  
}
