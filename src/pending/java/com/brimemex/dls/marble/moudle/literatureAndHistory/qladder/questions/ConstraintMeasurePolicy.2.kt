/*
 * Measures a constraint layout. The measurer solves the constraint set for the incoming
 * constraints and layout direction. The result then takes the solved width and height, with
 * MeasureLambda as its placement block. The start and end states are read during measurement, so
 * changes to them cause the layout to measure again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.a1_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

class ConstraintMeasurePolicy(
    private val startState: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val endState: MutableState<*>,
) :
    MeasurePolicy {
    override fun a(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // The value is not used. The read only registers startState as a dependency of this
        // measure pass.
        startState.value
        val layoutSize = measureScope.layoutDirection.let {
            // performMeasure measures the measurables and returns the overall size. It uses the
            // given optimizationLevel, which is fixed when the policy is built.
            measurer.performMeasure(
                constraints,
                it,
                constraintSet,
                measurables,
                optimizationLevel
            )
        }
        // Read for the same reason as startState, so changes to endState also invalidate the
        // measurement.
        endState.value
        // a1_2.s receives the solved size and a MeasureLambda that shares this measurer and these
        // measurables. The remaining arguments are passed as fixed values.
        return a1_2.s(
            measureScope,
            layoutSize.width,
            layoutSize.height,
            null,
            MeasureLambda(measurer, measurables),
            4,
            null
        )
    }
}
