package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

/**
 * Hands placement of these measurables to the measurer, inside the scope the layout provides.
 */
class LayoutPlacementAction(private val measurer: p1_2, private val measurables: List<Measurable>): (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(measurer) {
            p1.y(measurables)
        }
    }
}
