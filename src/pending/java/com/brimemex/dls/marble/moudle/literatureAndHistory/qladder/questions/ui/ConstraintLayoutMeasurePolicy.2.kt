/*
 * Measures a ConstraintLayout. The Measurer solves the constraint set against the incoming
 * constraints and children, and the size it returns becomes the layout's width and height.
 * ConstraintLayoutPlacementBlock then places the children. requesterState is the flag that
 * ConstraintLayoutRemeasureAction inverts, and layoutState is also read, so a change to either
 * state measures the layout again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.unit.Constraints

public class ConstraintLayoutMeasurePolicy(
    private final val requesterState: MutableState<Boolean>,
    private final val measurer: Measurer,
    private final val constraintSet: ConstraintSetForInlineDsl,
    private final val margin: Int,
    private final val layoutState: MutableState<Int>
) : MeasurePolicy {
    public override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The state reads subscribe this measurement to changes of those states
        val remeasure: Boolean = requesterState.value
        // layoutDirection comes from MeasureScope, so start and end constraints resolve correctly
        // for right-to-left layouts.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            margin
        )
        // The value is unused, but reading it during measure is enough to subscribe this pass to
        // layoutState.
        val stateChange: Int = layoutState.value
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = ConstraintLayoutPlacementBlock(measurer, measurables)
        )
    }
}
