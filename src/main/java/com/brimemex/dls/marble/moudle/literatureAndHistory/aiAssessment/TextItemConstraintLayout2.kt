/*
 * Measures the constraint layout by delegating to the Measurer with the inline constraint set and
 * the revision, then places the children through TextItemConstraintLayout21. Reading the two state
 * values inside measure subscribes measurement to them, so a write to either one triggers a new
 * measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class TextItemConstraintLayout2(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val revision: Int,
    val stateHolder: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only to subscribe, because the content writes this state on every composition.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            revision
        )
        // Also read only to subscribe; the value itself is never used.
        stateHolder.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = TextItemConstraintLayout21(measurer, measurables)
        )
    }
}
