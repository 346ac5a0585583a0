/*
 * Measure policy for a constraint layout. Each pass reads the two states, has the Measurer solve
 * the constraint set against the incoming Constraints and layout direction, and reports the solved
 * width and height. Placement goes to a ConstraintMeasureBlock holding the same Measurer and
 * measurables, because positions from this solve are kept in that Measurer.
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

class ConstraintMeasurePolicy(
    val leadingState: MutableState<Any?>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val level: Int,
    val trailingState: MutableState<Any?>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading both states subscribes this measure pass to their changes
        leadingState.value
        // level is passed through unchanged; this policy does not read it itself.
        val measureResult = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, level)
        trailingState.value

        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = ConstraintMeasureBlock(measurer, measurables)
        )
    }
}
