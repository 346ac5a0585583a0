/*
 * Supplies the placement block for a constraint layout. It places the measurables at the positions
 * that the measurer already solved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class MeasureLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Run performMeasure with the same measurables first, so the measurer holds the solved
        // positions that performLayout applies.
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
