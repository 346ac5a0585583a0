/*
 * Measure policy that sizes a ConstraintLayout through the Measurer and hands placement to
 * ConstraintPlacement. Reading remeasureState and layoutState inside measure subscribes this pass
 * to both, so writing either state triggers a new measurement.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val remeasureState: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val layoutState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        remeasureState.value
        // performMeasure solves the constraints for the incoming bounds and layout direction and
        // returns the layout size; ConstraintPlacement then places children from the same
        // measurer.
        val layoutSize =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        layoutState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ConstraintPlacement(measurer, measurables)
        )
    }
}
