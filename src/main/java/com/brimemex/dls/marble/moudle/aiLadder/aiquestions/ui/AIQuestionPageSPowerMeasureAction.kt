/*
 * Adapts a Measurer to a placement lambda: invoking it with a PlacementScope runs the measurer's
 * performLayout over the stored measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class AIQuestionPageSPowerMeasureAction(
  
  private
  val measurer: Measurer,
  
  private
  val measurables: List<*>,
)
  : (Placeable.PlacementScope) -> Unit 
{
  
  
  override
  // The unchecked cast checks no elements, so a non-Measurable entry fails only when performLayout
  // uses it.
  fun invoke(placementScope: Placeable.PlacementScope): Unit =
    @Suppress("UNCHECKED_CAST")
    with(measurer) { placementScope.performLayout(measurables as List<Measurable>) }
  
}
