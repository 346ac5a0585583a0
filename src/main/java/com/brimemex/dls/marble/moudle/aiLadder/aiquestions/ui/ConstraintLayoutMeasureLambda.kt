/*
 * Wraps one placement step as a plain function object. When invoked with a placement scope, it
 * passes the stored measurables and their already-measured placeables to the Measurer2's
 * performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutMeasureLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        // performLayout is called as an extension inside with(measurer), so the placement scope
        // becomes its receiver.
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
