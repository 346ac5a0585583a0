/*
 * Measures a constraint layout's children with the Measurer against the inline constraint set,
 * sizes the layout to the measurer's result and places the children in the placement block. Both
 * states are read inside measure, so a change to either one triggers remeasurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    val remeasureState: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentTrigger: Int,
    val layoutState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // state reads subscribe this measurement to their changes
        remeasureState.value
        // This must run before performLayout, because placement uses the results that this call
        // records in the measurer.
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, contentTrigger
        )
        layoutState.value
        return layout(
            layoutSize.width,
            layoutSize.height
        ) {
            // performLayout is a member extension of Measurer on the placement scope, so it needs
            // the with block.
            with(measurer) { performLayout(measurables) }
        }
    }
}
