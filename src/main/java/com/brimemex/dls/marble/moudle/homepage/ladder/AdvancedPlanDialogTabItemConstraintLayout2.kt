@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Reading both states inside measure makes a change to either re-run measurement.
 */
class AdvancedPlanDialogTabItemConstraintLayout2(
  val remeasureRequesterState: MutableState<Boolean>,
  val measurer: Measurer,
  val constraintSet: ConstraintSetForInlineDsl,
  val optimizationLevel: Int,
  val helpersState: MutableState<Int>
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Read to request a re-measure if needed
    remeasureRequesterState.value

    val layoutSize = measurer.performMeasure(
      constraints,
      layoutDirection,
      constraintSet,
      measurables,
      optimizationLevel
    )

    // Read so that a change of this state also triggers a re-measure
    helpersState.value

    // The width and height come from the performMeasure result. Placement is done inside the layout
    // block.
    return layout(layoutSize.width, layoutSize.height) {
      with(measurer) { this.performLayout(measurables) }
    }
  }
}
