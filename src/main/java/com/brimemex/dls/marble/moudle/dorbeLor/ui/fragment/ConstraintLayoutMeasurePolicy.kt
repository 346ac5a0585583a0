/*
 * Measure policy for a ConstraintLayout that works through the library's internal Measurer, which
 * the file-level suppressions make reachable. Each pass reads two boolean states, so a change to
 * either one reruns measurement. It then asks the Measurer for the layout's size. It returns a
 * layout whose placement step is a ConstraintLayoutPlacementLambda over the same measurables.
 * ConstraintRemeasureAction flips the requester state that this policy reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints

internal class ConstraintLayoutMeasurePolicy(
    private val  remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val forcedRemeasure: Int,
    private val remeasureState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The state reads make this measure pass observe both states.
        remeasureRequesterState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            forcedRemeasure,
        )
        // A second state read comes after the Measurer has run, so a change to this state also
        // invalidates the pass.
        remeasureState.value
        // Placement is deferred to the lambda, which lays out the same measurables from what the
        // preceding performMeasure call computed.
        return layout(size.width, size.height, placementBlock = ConstraintLayoutPlacementLambda(measurer, measurables))
    }
}
