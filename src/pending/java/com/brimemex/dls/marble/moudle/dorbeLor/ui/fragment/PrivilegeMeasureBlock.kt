package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement callback. All positioning is delegated to measurer with the given measurables.
 */
internal class PrivilegeMeasureBlock(
    private val measurer: p1_2,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.y(placementScope, measurables)
    }
}
