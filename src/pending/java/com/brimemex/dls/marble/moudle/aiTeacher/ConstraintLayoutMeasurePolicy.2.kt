/*
 * Measure policy for a ConstraintLayout: it measures the children through the shared measurer and
 * then hands placement to ConstraintLayoutMeasureBlock. The pass observes the requester and layout
 * info states, so writes to either of them cause it to run again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val layoutInfoState: MutableState<Any>,
) : MeasurePolicy {
    /**
     * Returns the size computed by the measurer and defers placement until the layout phase.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the state makes this measure pass observe remeasure requests
        remeasureRequesterState.value
        // Resolves the constraint set against the incoming constraints and layout direction, then
        // returns the layout's total width and height.
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables,
            optimizationLevel
        )
        // Read for the same reason as the requester state, so changes to layoutInfoState also
        // trigger a remeasure.
        layoutInfoState.value
        val layoutWidth = layoutSize.width
        val layoutHeight = layoutSize.height
        // Placement reuses this measurer and these measurables, so children land where this pass
        // computed them.
        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = ConstraintLayoutMeasureBlock(measurer, measurables)
        )
    }
}
