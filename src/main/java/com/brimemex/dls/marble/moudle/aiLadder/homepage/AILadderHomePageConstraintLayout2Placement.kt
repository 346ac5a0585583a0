/*
 * Places the children of the custom constraint layout. It is the placement block returned from
 * AILadderHomePageConstraintLayout2's measure and runs later, in the layout phase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

class AILadderHomePageConstraintLayout2Placement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The measurables are the same list that was measured.
        with(measurer) { scope.performLayout(measurables) }
    }
}
