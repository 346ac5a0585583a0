/*
 * Measures a constraint layout by delegating to the Measurer, sizes the layout to the measured
 * result and hands placement to QuestionPageLayout2Placement. Reading remeasureRequesterState and
 * needReadState inside measure ties both states to this measure pass. Changing either one, such as
 * the toggle in QuestionPageLayout3, makes the layout measure again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class QuestionPageLayout2(
    private val  remeasureRequesterState:MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel:Int,
    private val needReadState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Signal that this is a read operation for the state.
        remeasureRequesterState.value

        // performMeasure solves constraintSet against the incoming constraints and layout
        // direction at the given optimization level; only the resulting width and height are used
        // here.
        val it =  measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel,
        )
        // Signal that this is a read operation for the state.

        needReadState.value

        return layout(it.width, it.height, placementBlock =
            QuestionPageLayout2Placement(measurer, measurables))
    }

}
