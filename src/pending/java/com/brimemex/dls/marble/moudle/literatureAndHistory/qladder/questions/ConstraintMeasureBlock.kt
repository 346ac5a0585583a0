package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement step for the constraint layout. It gets the same measurables list that measure
 * received.
 */
class ConstraintMeasureBlock(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        measurer.y(placementScope, measurables)
    }
}
