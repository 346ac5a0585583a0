// ConstraintLayout keeps these members for its own inline functions only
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

/**
 * Measure policy that hands all measuring and placing to the shared Measurer, with the constraint
 * set and flags fixed at construction.
 */
class ContentRootConstraintLayout2(
    private val requestState: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val layoutFlags: Int,
    private val remeasureState: MutableState<Unit>,
) : MeasurePolicy {
    /**
     * Measures every child through the measurer under the incoming constraints and layout
     * direction, sizes this layout to the measured width and height, then places the children.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states makes this measure pass depend on them
        requestState.value
        val measureResult = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables,
                layoutFlags)
        remeasureState.value

        return layout(
            width = measureResult.width,
            height = measureResult.height,
        ) {
            // performLayout places children from the positions found by the performMeasure call
            // above, so it must follow that call.
            with(measurer) { performLayout(measurables) }
        }

    }

}
