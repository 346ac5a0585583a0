/*
 * Measures and places the children of a constraint layout through a shared measurer. The measure
 * pass first reads one state, asks the measurer for a size from the incoming constraints, layout
 * direction, constraint set and measurables, then reads a second state. Placement is handed back
 * to the same measurer, so one measurer instance must serve both steps of a pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ContentRootConstraintLayout2Measure(
    private val remeasureState: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val measureId: Int,
    private val stateFlag: MutableState<Unit>,
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state value here, with the result discarded, subscribes this measure pass to
        // it, so any later write that counts as a change forces a new measurement.
        remeasureState.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet,
            measurables, measureId
        )
        // This second read also registers a dependency, so a change to this flag triggers a
        // remeasure even when the constraints are unchanged.
        stateFlag.value
        return layout(
            width = layoutSize.width,
            height = layoutSize.height
        ) {
            // Placement uses the positions the measurer worked out in performMeasure just above,
            // so it must run after that call in the same pass.
            with(measurer) { performLayout(measurables) }
        }
    }
}
