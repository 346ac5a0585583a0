/*
 * Measures the constraint layout's children with a shared Measurer, reports the size it solves,
 * and hands placement to ConstraintMeasureBlock with that same Measurer and the same measurables.
 * Both boolean states are read inside measure, so they become measure dependencies. Flipping
 * either one, as RemeasureRequester does with the first, reruns this policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints

internal class ConstraintMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureTrigger: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // 读取状态，使其变化时触发重新测量
        remeasureRequesterState.value
        // The size is solved against the incoming constraints and layout direction. This call
        // happens before layout(), so the placement step below works with a Measurer that has
        // already measured this pass.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel,
        )
        // 读取状态，使其变化时触发重新测量
        remeasureTrigger.value
        // The placement block is built again on each measure pass, so it captures this pass's
        // measurables.
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = ConstraintMeasureBlock(
                measurer = measurer,
                measurables = measurables,
            ),
        )
    }
}
