/*
 * Measure policy for the AI question page's constraint layout. It asks the Measurer to solve the
 * inline constraint set against the incoming constraints. It then sizes the layout to the solved
 * width and height and lets the same Measurer place the children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class AIQuestionPageSPowerConstraintLayout2(
        private val remeasureRequesterState: MutableState<Boolean>,
        private val measurer: Measurer,
        private val constraintSet: ConstraintSetForInlineDsl,
        private val optimizationLevel: Int,
        private val contentTracker: MutableState<Unit>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states makes a change of either trigger a new measurement
        remeasureRequesterState.value
        // The solved size returned here becomes the layout size; a solution of 360 by 640 px gives
        // a 360 by 640 px layout whatever the incoming maximums are.
        val start = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel,
        )
        // Read after measuring, so a later write to the tracker also brings this method back.
        contentTracker.value
        return layout(
                start.width,
                start.height,
        ) {
            // Placement is done by the same Measurer that measured the children above, so it
            // follows performMeasure.
            with(measurer) { performLayout(measurables) }
        }
    }
}
