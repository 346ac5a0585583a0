@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * The layout takes the width and height returned by measurer.performMeasure, and placement is
 * left to measurer.performLayout inside the layout block.
 */
internal class ConstraintLayoutMeasurePolicy(
    private val state: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasure: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states makes this measurement observe their changes
        state.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        // Read after measurer.performMeasure so that a write to remeasure triggers another
        // measurement. The value itself is not used.
        remeasure.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
