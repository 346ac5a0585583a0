/*
 * Measures the layout by passing the measurables, incoming constraints, layout direction,
 * constraint set and optimization level to the Measurer. It then sizes the layout to the result
 * and leaves placement to a PlacementBlock. It reads contentTracker and remeasureRequest during
 * measurement, so a write to either one, from content composition or from RemeasureAction, makes
 * Compose run measure again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * 自定义测量策略，用于动态计算和布局约束
 *
 * 这是一个自定义的MeasurePolicy实现，用于在Compose中动态计算和布局约束。它根据提供的约束集和优化级别测量子项并计算整体布局尺寸。
 */
class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequest: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 读取状态，使内容变化和重新测量请求都会触发测量
        @Suppress("UnusedExpression")
        contentTracker.value
        return run {
            val constraintLayoutSize = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
            // Only the read matters, not the value: it subscribes this measure pass to the flag
            // that RemeasureAction toggles.
            remeasureRequest.value
            layout(
                constraintLayoutSize.width,
                constraintLayoutSize.height,
                placementBlock = PlacementBlock(measurer, measurables)
            )
        }
    }
}
