/*
 * Measures a constraint layout's children by delegating to a Measurer. performMeasure sizes them
 * against the incoming constraints, layout direction, constraint set and optimization level. The
 * layout then takes the result's width and height, and placement runs performLayout on the same
 * measurer and measurables through PrivilegeMeasureLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class PrivilegeMeasurePolicy(
    private val remeasureRequester: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val recomposeTrigger: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measure pass to their changes
        remeasureRequester.value
        val result = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        recomposeTrigger.value
        return layout(result.width, result.height) {
            // Runs during placement with the same measurer and measurables that were given to
            // performMeasure in this pass.
            PrivilegeMeasureLambda(measurer, measurables).invoke(this)
        }
    }
}
