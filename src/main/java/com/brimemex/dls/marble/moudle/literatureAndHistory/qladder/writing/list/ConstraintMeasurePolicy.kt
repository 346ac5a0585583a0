/*
 * Measures a constraint layout's children through a Measurer and reports the size that comes back.
 * Placement goes to a MeasureBlock built from the same Measurer and measurable list. This keeps
 * the placement phase working on exactly the children this pass measured. Each pass needs its own
 * block, because a block holds the measurables of one pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

class ConstraintMeasurePolicy(
    private val contentTracker:
        MutableState<Unit>,
    private val measurer:
        Measurer,
    private val constraintSet:
        ConstraintSetForInlineDsl,
    private val cacheToken:
        Int,
    private val compositionSource:
        MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Reading the states makes this measure pass observe them.
        contentTracker.value

        // performMeasure resolves constraintSet against the incoming constraints and layout
        // direction, with cacheToken passed alongside. The width and height it returns become the
        // layout's own size.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            cacheToken
        )

        // Read after measuring as well, so a later write to compositionSource also schedules a new
        // measure.
        compositionSource.value

        // The placement block runs later, in the placement phase. Until then the layout only
        // carries the computed size.
        return layout(
            layoutSize.width,

            layoutSize.height,
            placementBlock = MeasureBlock(measurer, measurables)
        )
    }
}
