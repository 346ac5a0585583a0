/*
 * Placement step passed to layout() by ConstraintLayoutMeasurePolicy: it runs the Measurer's
 * performLayout inside the placement scope, so children are placed from the results of the latest
 * measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutPlacementLambda(private val measurer: Measurer, private val measurables: List<Measurable>) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placeableScope: Placeable.PlacementScope) {
        with(measurer) { placeableScope.performLayout(measurables) }
    }
}
