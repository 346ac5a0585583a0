package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

class MeasureLambda(
    private val measurer: p1_2,
    private val measurables: List<Measurable>
) :
    (Placeable.PlacementScope) -> Unit {
    /**
     * Keeps the measurer and measurables from the measure pass, so placement runs on the same
     * objects.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.y(placementScope, measurables)
    }
}
