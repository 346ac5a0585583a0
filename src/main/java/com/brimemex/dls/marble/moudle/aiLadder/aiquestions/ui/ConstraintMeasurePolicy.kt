/*
 * Measure policy for a constraint layout. On each pass it reads the remeasure and layout-tracker
 * states, asks the Measurer to solve constraintSet against the incoming constraints and children,
 * and reports the resulting size. Placement is then handed to the same Measurer inside the layout
 * block, so performMeasure must run earlier in the same pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.unit.Constraints

class ConstraintMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val layoutTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading both states ties this measurement to their changes
        remeasureRequesterState.value
        // The solved size depends on the incoming constraints, on the layout direction for start
        // and end links, and on the optimization level, which is passed through unchanged.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            this@ConstraintMeasurePolicy.constraintSet,
            measurables,
            this@ConstraintMeasurePolicy.optimizationLevel
        )
        layoutTracker.value
        return layout(layoutSize.width, layoutSize.height) {
            // Places each measurable at the position computed by the preceding performMeasure
            // call.
            with(measurer) { performLayout(measurables) }
        }
    }
}
