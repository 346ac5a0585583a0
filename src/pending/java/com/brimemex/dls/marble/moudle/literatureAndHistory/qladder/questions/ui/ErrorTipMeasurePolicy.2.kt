/*
 * Measure policy for the error-tip constraint layout. It sizes the layout with the measurer, using
 * the inline constraint set and optimization level, then lays out at that size. Placement goes to
 * an ErrorTipPlacementBlock built from the same measurer and measurables. The state reads tie each
 * measure pass to ErrorTipRemeasureRequester's toggle and to the writes ErrorTipContent makes on
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints

internal class ErrorTipMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that toggling this state is observed by the measure pass.
        remeasureRequesterState.value
        val size =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        // Read so that writes from the content are observed by the measure pass.
        contentTracker.value
        // Placement reuses this measurer, so it runs after performMeasure has produced results for
        // these measurables.
        return layout(size.width, size.height, placementBlock = ErrorTipPlacementBlock(measurer, measurables))
    }
}
