/*
 * Measures and places a constraint layout's children through one shared Measurer. measure reads
 * remeasureRequesterState, lets performMeasure size the layout from the constraints, layout
 * direction, constraint set and flags, reads remeasureTrigger, and then places the children with
 * performLayout inside the returned layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val flags: Int,
    private val remeasureTrigger: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states makes this measurement depend on them
        remeasureRequesterState.value
        // The width and height returned here become the size of the layout, so whatever
        // performMeasure computes is what the parent receives.
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, flags)
        remeasureTrigger.value
        // Placement uses what performMeasure stored, so it must come after it.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
