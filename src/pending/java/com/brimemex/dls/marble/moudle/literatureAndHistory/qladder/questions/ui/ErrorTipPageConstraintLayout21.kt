package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

class ErrorTipPageConstraintLayout21(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Placement goes through the measurer with the same measurables list captured when
        // measuring.
        with (measurer) { placementScope.y(measurables) }
    }
}
