@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

class AILadderHomePageConstraintLayout2(
    val stateA: MutableState<Any?>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureInt: Int,
    val stateB: MutableState<Any?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read and discarded so a change to stateA re-runs this measure; removing the line drops
        // that dependency.
        stateA.value
        val measureResult =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, list, remeasureInt)
        // Read after performMeasure, so a change to stateB also triggers remeasure.
        stateB.value
        // Width and height come from the measured size; placement is deferred to the returned
        // lambda with the same list. The intrinsic queries keep MeasurePolicy's defaults.
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = AILadderHomePageConstraintLayout2Placement(measurer, list)
        )
    }
}
