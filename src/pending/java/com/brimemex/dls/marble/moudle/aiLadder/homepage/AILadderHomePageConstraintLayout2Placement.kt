package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2
import androidx.compose.ui.layout.Measurable

class AILadderHomePageConstraintLayout2Placement(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Placement reuses the measurables list given at measure time and delegates entirely to
     * measurer.y.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.y(scope, measurables)
    }
}
