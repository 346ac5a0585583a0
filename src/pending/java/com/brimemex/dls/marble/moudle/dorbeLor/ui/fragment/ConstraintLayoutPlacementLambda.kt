package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.p1_2

/**
 * Placement callback that hands the scope and the same measurables list from measurement to the
 * measurer.
 */
internal class ConstraintLayoutPlacementLambda(private val measurer: p1_2, private val measurables: List<Measurable>) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placeableScope: Placeable.PlacementScope) {
        measurer.y(placeableScope, measurables)
    }
}
