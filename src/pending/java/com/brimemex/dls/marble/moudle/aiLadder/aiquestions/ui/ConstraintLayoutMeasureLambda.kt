package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.layout.h3_2
import androidx.constraintlayout.compose.q1_2

class ConstraintLayoutMeasureLambda(
    private val measurer: q1_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : Function1<h3_2.a_2, Unit> {
    /**
     * Placement is delegated to measurer, using the measurables and placeableMap captured when
     * this lambda was built.
     */
    override operator fun invoke(placementScope: h3_2.a_2) {
        this.measurer.r(placementScope, this.measurables, this.placeableMap)
    }
}
