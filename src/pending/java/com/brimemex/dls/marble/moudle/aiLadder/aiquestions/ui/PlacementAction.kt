package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.d2_2
import androidx.constraintlayout.compose.p1_2

/**
 * Hands every measurable to measurer in one call, unchanged.
 */
internal class PlacementAction(
    private val measurer: p1_2,
    private val measurables: List<*>,
) : (d2_2.a_2) -> Unit {
    override fun invoke(scope: d2_2.a_2) {
        measurer.y(scope, measurables)
    }
}
