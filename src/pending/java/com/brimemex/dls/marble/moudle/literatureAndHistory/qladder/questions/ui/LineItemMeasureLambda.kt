package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * This is the placement step: each call forwards the scope and the same measurables list.
 */
class LineItemMeasureLambda(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    measurer.y(scope, measurables)
  }
}
