package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.d2_2
import androidx.constraintlayout.compose.p1_2

class AIQuestionPageSPowerMeasureAction(
  
  private
  val measurer: p1_2,
  
  private
  val measurables: List<*>,
)
  : (d2_2.a_2) -> Unit 
{
  
  
  override
  // Places the measurables list captured at construction, not a list supplied at placement time.
  fun invoke(placementScope: d2_2.a_2): Unit =
    measurer.y(placementScope, measurables)
  
}
