/*
 * Measures and places ConstraintLayout children by delegating to a Measurer: performMeasure turns
 * the constraint set and incoming constraints into a size, and the placement block lets the same
 * measurer place each measurable. The policy reads remeasureRequesterState, which
 * ErrorTipRemeasureAction flips, and contentTracker, which ErrorTipContent writes. This ties
 * measurement to both of those states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ErrorTipMeasurePolicy(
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
        // Read this state so that if it changes, measure will be re-run.
        remeasureRequesterState.value
        // The size computed here becomes the width and height passed to layout below.
        val layoutSize = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel
        )

        // Read this state so that if it changes, measure will be re-run.
        contentTracker.value

        return layout(layoutSize.width, layoutSize.height) {
            // performLayout places children from the result of the performMeasure call above, so
            // it must follow it.
            with(measurer) { performLayout(measurables) }
        }
    }
}
