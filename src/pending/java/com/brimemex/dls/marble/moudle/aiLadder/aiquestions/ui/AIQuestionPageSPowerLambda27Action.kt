package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class AIQuestionPageSPowerLambda27Action(
  
  private
  val scope: ConstraintLayoutScope,
  
  private
  val start: MutableState<g2_2?>,
  
  private
  val end: MutableState<g2_2?>,
  
  private
  val channel: o_2<g2_2>,
)
  : () -> Unit 
{
  
  
  override
  // The logic is the same as AIQuestionPageSPowerContentAction. The first run sets start and end
  // to one instance, and later runs pass a fresh set to channel.l.
  fun invoke(): Unit {
    
    val fragment = g2_2(scope.V().clone())
    
    if (start.value != null && end.value != null) {
      channel.l(fragment)
      
    } else {
      start.value = fragment
      // end now refers to the same object as start, not a separate one.
      end.value = start.value
      
    }
    
  }
  
}
