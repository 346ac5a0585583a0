/*
 * Measures a constraint layout's children through a shared Measurer and returns a layout whose
 * placement step, ConstraintLayoutPlacementBlock, reuses that Measurer's results. Reading
 * contentTracker and remeasureRequesterState during measure subscribes this policy to both, so
 * writing either state, for example through ConstraintLayoutRemeasureAction, invalidates this
 * measurement.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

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
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        contentTracker.value // Read the state so that this measure policy is subscribed
        // The layout size comes entirely from performMeasure, which uses the incoming constraints,
        // the layout direction, the constraint set and the optimization level.
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables,
            optimizationLevel
        )

        remeasureRequesterState.value // Read the state so that this measure policy is subscribed

        // Placement runs after this measurement, so the block is given the same measurer and
        // measurables that performMeasure just used.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ConstraintLayoutPlacementBlock(measurer, measurables)
        )
    }
}
