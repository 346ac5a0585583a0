/*
 * Measures a ConstraintLayout. It reads a Boolean state of the kind
 * ConstraintLayoutRemeasureLambda negates, hands sizing to measurer.performMeasure with the
 * constraint set and optimization level, and then reads contentTrackerState. The returned
 * placement block wraps the same measurer and measurables, so placement follows this measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

class ConstraintLayoutMeasurePolicy(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val contentTrackerState: MutableState<Unit>
) : MeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Read both states so that changes to them trigger a new measure pass
        remeasureRequesterState.value
        val size = measurer.performMeasure(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        contentTrackerState.value
        // performMeasure returns a packed IntSize whose halves become the layout size. For
        // example, a measured 300 × 120 produces layout(300, 120) with
        // ConstraintLayoutPlacementLambda as the placement block.
        return measureScope.layout(
            IntSize.getWidth(size),
            IntSize.getHeight(size),
            placementBlock = ConstraintLayoutPlacementLambda(measurer, measurables)
        )
    }
}
