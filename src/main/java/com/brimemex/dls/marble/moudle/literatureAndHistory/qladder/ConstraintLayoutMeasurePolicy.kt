/*
 * Measures a ConstraintLayout by handing the constraints, layout direction, constraint set,
 * children and optimization level to the Measurer. The layout takes the size that comes back, and
 * a QItemMeasurePolicy block built from the same measurer and measurables places the children. Two
 * shared MutableState flags are read inside measure, so flipping either one makes Compose run the
 * measure pass again. ConstraintLayoutRemeasure is what flips the first flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val invalidationState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The states are only read so that a change to them triggers a new measure pass
        val remeasureRequesterStateLevel = remeasureRequesterState.value
        // performMeasure solves the constraint set against the incoming Constraints and returns
        // the size, which is passed straight to layout below.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        val invalidationStateLevel = invalidationState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = QItemMeasurePolicy(measurer, measurables)
        )
    }
}
