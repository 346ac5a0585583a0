/*
 * Wraps a Measurer and its measurables as a placement lambda, so a layout's placement block can
 * run performLayout on the PlacementScope it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ErrorTipMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) brings the member extension performLayout into scope for the
        // PlacementScope receiver.
        with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
