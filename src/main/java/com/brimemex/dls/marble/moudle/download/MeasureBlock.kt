/*
 * Wraps a Measurer and its measurables as a placement lambda, so invoking it inside a
 * PlacementScope runs the measurer's performLayout over exactly those measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasureBlock(
  private val measurer: Measurer,
  private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(measurer) { scope.performLayout(measurables) }
  }
}
