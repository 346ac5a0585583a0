/*
 * Measures the children through the measurer and lays out at the size it returns. The measure pass
 * reads remeasureRequesterState and contentTracker, which subscribes it to both states. A write to
 * either one, such as the toggle in RemeasureRequest, therefore schedules a new measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints

private class ConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The value is unused; the read alone registers the dependency.
        remeasureRequesterState.value
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables,
            optimizationLevel)
        contentTracker.value
        return layout(size.width, size.height) {
            // Placement passes the placement scope and the same measurables list to measurer.W.
            measurer.W(this, measurables)
        }
    }
}
