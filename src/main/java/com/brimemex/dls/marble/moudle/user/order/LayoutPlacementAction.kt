/*
 * Placement block that passes its placement scope and the measurables to the Measurer's
 * performLayout, which places the children. The suppressions allow access to that member, which
 * would otherwise not be visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class LayoutPlacementAction(private val measurer: Measurer, private val measurables: List<Measurable>): (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(measurer) {
            p1.performLayout(measurables)
        }
    }
}
