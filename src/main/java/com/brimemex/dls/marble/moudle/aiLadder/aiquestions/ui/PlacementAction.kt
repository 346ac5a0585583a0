/*
 * Placement lambda for a custom layout that hands the captured measurables to the ConstraintLayout
 * Measurer, which positions them inside the given placement scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PlacementAction(
    private val measurer: Measurer,
    private val measurables: List<*>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The list is held untyped, so it is cast back to List<Measurable> for performLayout.
        @Suppress("UNCHECKED_CAST")
        with(measurer) { scope.performLayout(measurables as List<Measurable>) }
    }
}
