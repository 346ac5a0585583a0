/*
 * Places the children at the positions the measurer computed in the preceding measure pass, so it
 * only works after ErrorTipMeasurePolicy has measured the same list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/** Places the measured children through the constraint layout measurer. */
internal class ErrorTipPlacement(
  private val measurer: Measurer,
  private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
  override operator fun invoke(placementScope: Placeable.PlacementScope) {
    // performLayout is an extension on PlacementScope declared inside Measurer, which is why it is
    // called within a with block.
    with(measurer) { placementScope.performLayout(measurables) }
  }
}
