package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement step that hands the scope and the measurables captured at construction to measurer.
 */
class LadderLineMeasureBlock(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.y(placementScope, measurables)
    }
}
