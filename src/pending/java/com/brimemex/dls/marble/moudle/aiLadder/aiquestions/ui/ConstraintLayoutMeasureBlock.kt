package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.h3_2
import androidx.constraintlayout.compose.q1_2

private class ConstraintLayoutMeasureBlock(
    private val measurer: q1_2,
    private val measurables: List<Any>,
    private val placeableMap: Map<Any, h3_2>,
) : (h3_2.a_2) -> Unit {
    /**
     * All placement is delegated to measurer.r with the lists captured at construction.
     */
    override fun invoke(placementScope: h3_2.a_2) {
        measurer.r(
            placementScope,
            measurables,
            placeableMap
        )
    }
}
