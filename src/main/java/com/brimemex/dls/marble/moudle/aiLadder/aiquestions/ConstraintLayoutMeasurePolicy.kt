/*
 * Acts as the measure policy for the scene pop-up layout. Each pass reads the pre-measure state,
 * has the measurer solve the constraint set for the children within the incoming constraints,
 * reads the post-measure state, and reports a layout of the solved size. Placement is left to
 * ConstraintLayoutMeasureLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

/**
 * 剧情弹窗布局测量策略
 */
internal class ConstraintLayoutMeasurePolicy(
    private val preMeasureState: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val mask: Int,
    private val postMeasureState: MutableState<Any?>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reads the states so that their changes trigger a new measure pass
        preMeasureState.value
        // The mask is passed to the measurer unchanged. The returned size becomes this layout's
        // width and height.
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, mask)
        postMeasureState.value
        // The placement block runs later, in the layout phase, and relies on the measurer still
        // holding this pass's results.
        return layout(
            layoutSize.width, layoutSize.height,
            placementBlock = ConstraintLayoutMeasureLambda(measurer, measurables)
        )
    }
}
