package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement step that passes the placement scope and measurables to the measurer.
 */
class ChoiceRightViewMeasureAction(
    private val measurer: p1_2,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.y(scope, measurables)
    }
}
