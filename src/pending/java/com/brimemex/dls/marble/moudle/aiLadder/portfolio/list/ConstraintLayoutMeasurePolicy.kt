@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.a1_2
import androidx.compose.ui.layout.b1_2
import androidx.compose.ui.layout.v0_2
import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.x0_2
import androidx.compose.ui.layout.z0_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

class ConstraintLayoutMeasurePolicy(
    val startState: MutableState<Boolean?>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val endState: MutableState<Boolean?>
) : x0_2 {
    /**
     * Measures all children through measurer.z with the stored constraint set and optimization
     * level, then hands placement to ConstraintLayoutMeasureBlock.
     */
    override fun a(
        scope: b1_2,
        measurables: List<v0_2>,
        constraints: Long
    ): z0_2 {
        // 读取状态，使测量随其变化而重新执行
        startState.value
        val layoutDirection = scope.layoutDirection
        val size = measurer.performMeasure(
            constraints, layoutDirection,
            constraintSet, measurables, optimizationLevel
        )
        // Read after measurer.z, so both states are read on every measure pass.
        endState.value
        return a1_2.s(
            scope, size.width, size.height, null,
            ConstraintLayoutMeasureBlock(measurer, measurables), 4, null
        )
    }

    /**
     * Methods b through e each forward unchanged to a w0_2 helper, passing this policy.
     */
    override fun b(
        scope: androidx.compose.ui.layout.y_2,
        measurables: List<*>,
        size: Int
    ): Int {
        return w0_2.c(this, scope, measurables, size)
    }

    override fun c(
        scope: androidx.compose.ui.layout.y_2,
        measurables: List<*>,
        size: Int
    ): Int {
        return w0_2.d(this, scope, measurables, size)
    }

    override fun d(
        scope: androidx.compose.ui.layout.y_2,
        measurables: List<*>,
        size: Int
    ): Int {
        return w0_2.a(this, scope, measurables, size)
    }

    override fun e(
        scope: androidx.compose.ui.layout.y_2,
        measurables: List<*>,
        size: Int
    ): Int {
        return w0_2.b(this, scope, measurables, size)
    }
}
