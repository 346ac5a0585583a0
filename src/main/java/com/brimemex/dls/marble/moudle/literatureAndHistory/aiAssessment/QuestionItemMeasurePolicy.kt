/*
 * Lays out the children of a ConstraintLayout-style composable by handing measurement to a
 * Measurer and using a placement block built from the same measurer and measurables. The file
 * suppression lets it reach internal ConstraintLayout members. Reading the two MutableState values
 * inside measure ties this layout to them, so any change to either one makes Compose measure it
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class QuestionItemMeasurePolicy (
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val recomposeState: MutableState<Boolean>
) : MeasurePolicy{
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // QuestionItemRemeasure flips this value, which is how a remeasure is forced from outside.
        remeasureRequesterState.value //just for observing changes
        // The measurer works out the size from the incoming constraints, the layout direction, the
        // constraint set and the optimization level.
        val result = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
        recomposeState.value //just for observing changes
        // The reported size comes from the measurer result, so it is exactly what performMeasure
        // computed.
        return  layout(result.width, result.height, placementBlock = TextItemConstraintLayout21(measurer, measurables))
    }
}
