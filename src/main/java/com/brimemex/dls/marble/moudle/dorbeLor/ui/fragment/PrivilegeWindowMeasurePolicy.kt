/*
 * Measure policy that drives a ConstraintLayout Measurer: it measures all children against the
 * incoming constraints and constraint set, sizes this layout to the measured width and height,
 * then lets the same measurer place the children. The file suppression allows use of
 * library-internal ConstraintLayout members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class PrivilegeWindowMeasurePolicy(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val revision: Int,
    val reflowState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states makes measurement run again when they change
        remeasureRequesterState.value
        val it = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            revision
        )
        // Read after measuring, again only so that changes to this state trigger another measure
        // pass.
        reflowState.value
        return layout(
            it.width,
            it.height
        ) {
            // performLayout places children at the positions computed by performMeasure, so it
            // must run after that call.
            with(measurer) { performLayout(measurables) }
        }
    }
}
