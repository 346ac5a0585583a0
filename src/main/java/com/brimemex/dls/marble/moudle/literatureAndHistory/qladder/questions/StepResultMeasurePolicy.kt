/*
 * Measures and sizes the step-result ConstraintLayout. It reads contentTracker and
 * remeasureRequester inside measure, so a write to either state triggers a new measure. It has
 * measurer solve constraintSet for the measurables with the given helpers value, then reports the
 * solver's width and height as the layout size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class StepResultMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val helpers: Int,
    val remeasureRequester: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only for its side effect: this registers a dependency, so a content recomposition
        // forces a fresh measure.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet,
            measurables, helpers
        )
        remeasureRequester.value
        // Placement is handed to StepResultMeasureLambda, which uses the same measurer and
        // measurables and so places them with the results of the performMeasure above.
        return layout(
            layoutSize.width, layoutSize.height,
            placementBlock = StepResultMeasureLambda(measurer, measurables)
        )
    }
}
