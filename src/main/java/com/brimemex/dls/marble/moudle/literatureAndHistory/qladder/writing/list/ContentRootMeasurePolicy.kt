/*
 * Measures a constraint layout's children: the measurer solves the constraint set for the incoming
 * constraints and layout direction, and reports the resulting size with a placement block that
 * reuses the same measurer. Both state holders are read during measure, so a write to either one
 * reruns it, such as the Boolean flip done by ContentRootRemeasureRequest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ContentRootMeasurePolicy(
    private val remeasureState: MutableState<Unit>,
    private val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state ties this measurement to the content's recompositions
        remeasureState.value
        // Returns the solved layout size, while the same measurer keeps the per-child results that
        // placement reads later.
        val layoutSize: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Reading the requester lets helper changes trigger a remeasure
        remeasureRequester.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ContentRootMeasureBlock(measurer, measurables)
        )
    }
}
