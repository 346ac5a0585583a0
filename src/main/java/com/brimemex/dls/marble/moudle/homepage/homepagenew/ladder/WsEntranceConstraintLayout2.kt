/*
 * Measure policy for a Compose ConstraintLayout. Measuring is handed to the Measurer along with
 * the incoming constraints, layout direction, constraint set, children and optimization level. The
 * node takes the width and height that come back, and the same Measurer then places the children.
 * Two observed states are read during measure, so a change to either one re-runs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints

class WsEntranceConstraintLayout2(
    val remeasureRequesterState: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val helpersState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that a change of this state triggers a new measure pass
        remeasureRequesterState.value
        val measureResult =
            measurer.performMeasure(
                constraints, layoutDirection, constraintSet, list,
                optimizationLevel
            )
        // The value is unused; reading it ties this measure pass to helper changes.
        helpersState.value
        return layout(
            measureResult.width,
            measureResult.height
        ) {
            with(measurer) { this.performLayout(list) }
        }
    }
}
