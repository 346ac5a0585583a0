/*
 * Turns a Measurer into a placement callback: calling it with a placement scope runs the
 * measurer's performLayout on the captured measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class FillQuestionLayoutMeasure(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with makes the measurer the dispatch receiver that performLayout needs, because
        // performLayout is called as an extension on the placement scope.
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
