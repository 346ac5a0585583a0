package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

class ConstraintMeasureBlock(
    private val measurer: p1_2,
    private val measurables: List<*>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Hands the whole measurable list to the measurer in a single call.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.y(scope, measurables)
    }
}
