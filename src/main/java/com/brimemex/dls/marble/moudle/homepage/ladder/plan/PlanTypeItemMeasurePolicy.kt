/*
 * Measure policy for a constraint layout that hands both measuring and placement to the given
 * Measurer, with a fixed constraint set and layout id. Two boolean states shared with the caller
 * are read during measurement. Flipping either one makes this layout measure again, which is what
 * PlanTypeItemRemeasure does with the requester state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class PlanTypeItemMeasurePolicy
    constructor(
        private val remeasureRequesterState: MutableState<Boolean>,
        private val measurer: Measurer,
        private val constraintSet: ConstraintSetForInlineDsl,
        private val layoutId: Int,
        private val placementState: MutableState<Boolean>,
    ) : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            // Reading the states makes this measurement observe them
            remeasureRequesterState.value
            with(measurer) {
                // The layout's size comes straight from performMeasure, so the parent's
                // constraints reach the children only through this call.
                val layoutSize = performMeasure(constraints, layoutDirection, constraintSet, measurables, layoutId)
                placementState.value
                return layout(layoutSize.width, layoutSize.height)
                {
                    // Placement reuses the same measurables that performMeasure measured above.
                    performLayout(measurables)
                }
            }
        }
    }
