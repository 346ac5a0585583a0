package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.q1_2

/**
 * Placement block that passes the captured measurables and placeables to measurer.r. Map values
 * may be null.
 */
class ConstraintPlacement(
    private val measurer: q1_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, androidx.compose.ui.layout.Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.r(scope, measurables, placeableMap)
    }
}
