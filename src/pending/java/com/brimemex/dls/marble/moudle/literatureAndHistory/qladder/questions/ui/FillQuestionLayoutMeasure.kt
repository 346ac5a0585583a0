package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement step that hands all placement to measurer, using the measurables list it was built
 * with.
 */
class FillQuestionLayoutMeasure(
    private val measurer: p1_2,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.y(placementScope, measurables)
    }
}
