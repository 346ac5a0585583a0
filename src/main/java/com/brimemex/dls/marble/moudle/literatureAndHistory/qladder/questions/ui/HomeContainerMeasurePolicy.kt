/*
 * Measures and places the children with Measurer2 against the inline constraint set. Reading
 * contentTracker and remeasureRequesterState inside measure ties the pass to both states. A
 * content write or a toggle of the requester therefore schedules a new measurement. Sizes are
 * computed into placeableMap, and performLayout places from those entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class HomeContainerMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only to register the state; its value is always Unit.
        contentTracker.value
        // Created fresh each pass; performMeasure fills it and performLayout reads it back.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        val layoutSize = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            placeableMap = placeableMap,
            optimizationLevel = optimizationLevel
        )
        // Same purpose: registers the requester so that flipping its value triggers a remeasure.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables, placeableMap) }
        }
    }
}
