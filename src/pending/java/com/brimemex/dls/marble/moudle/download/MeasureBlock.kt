package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement lambda that hands the stored measurables to measurer during the placement pass.
 */
class MeasureBlock(
  private val measurer: p1_2,
  private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    measurer.y(scope, measurables)
  }
}
