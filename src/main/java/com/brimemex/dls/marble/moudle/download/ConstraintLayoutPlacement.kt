/*
 * Wraps a placement step as a function object, so the layout call can place children from a
 * Measurer's earlier measure results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout into scope, and it must run after performMeasure on
        // the same measurer.
        with(measurer) { placementScope.performLayout(measurables) }
    }
}
