/*
 * Measures and places the children of a constraint-based layout by passing the incoming
 * constraints, layout direction, inline constraint set and optimization level to a shared
 * Measurer, then reporting the size it returns. Because the content-tracker and
 * remeasure-requester states are read here, a write to either state starts a new measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class WsEntranceInlinedConstraintLayout2(
  private val `$contentTracker`: MutableState<Unit>,
  private val `$measurer`: Measurer,
  private val `$constraintSet`: ConstraintSetForInlineDsl,
  private val `$optimizationLevel`: Int,
  private val `$remeasureRequesterState`: MutableState<Boolean>,
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // Reading the states subscribes the measure pass to their changes
    `$contentTracker`.value
    // The size comes from solving the constraint set against these constraints, and performLayout
    // below uses the results of this measurement, so it must run first.
    val size = `$measurer`.performMeasure(constraints, layoutDirection, `$constraintSet`, measurables, `$optimizationLevel`)
    
    `$remeasureRequesterState`.value
    // The children are placed by the same Measurer instance that measured them.
    return layout(size.width, size.height) {
      with(`$measurer`) {
        performLayout(measurables)
      }
    }
  }
}
