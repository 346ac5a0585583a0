/*
 * Measures and places the children by solving the inline constraint set. The measurer computes
 * every child's position within the given constraints and layout direction. The returned size
 * becomes the layout's size, and the placement block then lays each child out at those positions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

private class ContentRootConstraintLayout2(
    private val beforeMeasureState: androidx.compose.runtime.MutableState<*>,
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val afterMeasureState: androidx.compose.runtime.MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states makes a change to them trigger a new measure pass.
        beforeMeasureState.value
        // The measurer stores the solved positions, so performMeasure must run before
        // performLayout in the block below.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        afterMeasureState.value

        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
