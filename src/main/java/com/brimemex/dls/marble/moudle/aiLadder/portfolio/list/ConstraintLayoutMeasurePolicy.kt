@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutMeasurePolicy(
    val startState: MutableState<Boolean?>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val endState: MutableState<Boolean?>
) : MeasurePolicy {
    /**
     * Measures all children through the measurer with the stored constraint set and optimization
     * level, then hands placement to ConstraintLayoutMeasureBlock. The intrinsic queries keep
     * MeasurePolicy's defaults.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 读取状态，使测量随其变化而重新执行
        startState.value
        val size = measurer.performMeasure(
            constraints, layoutDirection,
            constraintSet, measurables, optimizationLevel
        )
        // Read after measuring, so both states are read on every measure pass.
        endState.value
        return layout(size.width, size.height, placementBlock = ConstraintLayoutMeasureBlock(measurer, measurables))
    }
}
