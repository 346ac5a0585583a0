package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Each placement pass hands the scope, with the captured measurer and measurables, to measurer.y.
 */
class QuestionPagePlacementBlock(val measurer: p1_2, val measurables: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.y(placementScope, measurables)
    }
}
