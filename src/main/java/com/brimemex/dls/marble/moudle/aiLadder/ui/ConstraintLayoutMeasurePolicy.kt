/*
 * Measures and places the children of a constraint layout by handing them to the Measurer with the
 * given constraint set and optimization level, then sizing the layout to the measurer's result.
 * The two states are read only to subscribe to them: startState before solving and endState after,
 * so a change to either triggers a new measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutMeasurePolicy(
    private val startState: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val endState: MutableState<*>

) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 读取状态, 使其变化时重新测量
        startState.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection,
            constraintSet, measurables, optimizationLevel
        )
        // Read after performMeasure; the value itself is discarded.
        endState.value
        return layout(
            layoutSize.width,
            layoutSize.height
        ) {
            // Placement uses the same measurables list that was passed to measurer.performMeasure above.
            with(measurer) { performLayout(measurables) }
        }
    }
}
