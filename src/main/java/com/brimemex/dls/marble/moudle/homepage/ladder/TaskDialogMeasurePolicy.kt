/*
 * Measures and sizes the nested constraint layout. performMeasure solves the shared constraint set
 * against the incoming constraints, the layout direction and the optimization level, and the width
 * and height it returns become the layout's size. Placement goes to TaskDialogPlaceAction, which
 * gets the same measurer and measurables. The policy reads both states during measurement, so a
 * write to either the tracker or the requester runs the policy again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class TaskDialogMeasurePolicy(
    private val remeasure: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read so that recomposed content triggers a new measurement
        remeasure.value
        val constraintSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read so that remeasure requests trigger a new measurement
        remeasureRequesterState.value
        return layout(constraintSize.width, constraintSize.height,
            placementBlock = TaskDialogPlaceAction(measurer, measurables))
    }
}
