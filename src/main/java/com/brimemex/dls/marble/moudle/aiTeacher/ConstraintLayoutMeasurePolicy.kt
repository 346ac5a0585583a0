/*
 * Measures and places a ConstraintLayout's children by handing the work to a shared Measurer. The
 * measure pass solves the constraint set against the incoming constraints and reports a size, and
 * the placement pass asks the same measurer to position the children. Reading two shared states
 * ties this policy to remeasurement whenever they change.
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

class ConstraintLayoutMeasurePolicy(
    private val remeasureState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The states are only read so that their changes trigger a new measurement.
        remeasureState.value

        // The measurer is the receiver here, so layoutDirection comes from the MeasureScope and
        // the result is the solved size for these constraints.
        val measuredSize = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        }
        contentTracker.value

        // performLayout runs in the placement block, after performMeasure on the same measurer has
        // produced the size, so placement uses those results.
        return layout(measuredSize.width, measuredSize.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
