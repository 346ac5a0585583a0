/*
 * Runs the placement step of a ConstraintLayout Measurer as a PlacementScope callback, placing the
 * given measurables at the positions the Measurer computed. The file-level Suppress lets it call
 * Measurer's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class QItemMeasurePolicy(private val measurer: Measurer, private val measurables: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // Runs inside with(measurer) so that Measurer's extension y on PlacementScope is in scope.
            placementScope.performLayout(measurables)
        }
    }
}
