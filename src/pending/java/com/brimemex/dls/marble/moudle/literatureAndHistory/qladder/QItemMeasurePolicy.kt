package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

class QItemMeasurePolicy(private val measurer: p1_2, private val measurables: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // Runs inside with(measurer) so that p1_2's extension y on PlacementScope is in scope.
            placementScope.y(measurables)
        }
    }
}
