/*
 * Measures ConstraintLayout children through a Measurer and returns the solved size, leaving
 * placement to ConstraintLayoutPlacement. Reading contentTracker and remeasureRequesterState ties
 * the measurement to content recomposition and to explicit remeasure requests.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states makes this measurement observe their changes.
        contentTracker.value
        // The solver combines the incoming constraints, layout direction, constraint set and
        // optimization level to compute the children's sizes and the overall layout size.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )

        // This read is separate from the work it triggers: toggling the flag, as
        // RemeasureRequester does, reruns this measure even when nothing else changed.
        remeasureRequesterState.value
        // Placement uses the same measurer and measurables, so it places children from the results
        // that performMeasure has just produced.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ConstraintLayoutPlacement(measurer, measurables)
        )
    }
}
