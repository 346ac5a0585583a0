/*
 * Measures and places constraint-layout children through a Measurer, and reads two states during
 * measurement so that a content recomposition or a remeasure request reruns this policy. Measuring
 * comes first. Placement happens later, inside the block passed to layout, sized by the measured
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val state: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that a content recomposition triggers a new measurement.
        state.value
        // Solves the constraint set against the incoming constraints and layout direction, which
        // yields the container size.
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables,
            optimizationLevel
        )

        // Read so that a remeasure request triggers a new measurement.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                // Runs only after performMeasure above has been called for this pass.
                performLayout(measurables)
            }
        }
    }
}
