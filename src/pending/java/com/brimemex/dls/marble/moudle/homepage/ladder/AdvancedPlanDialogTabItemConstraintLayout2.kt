package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.y_2

/**
 * Reading both states inside measure makes a change to either re-run measurement.
 */
class AdvancedPlanDialogTabItemConstraintLayout2(
  val remeasureRequesterState: MutableState<Boolean>,
  val measurer: p1_2,
  val constraintSet: y_2,
  val optimizationLevel: Int,
  val helpersState: MutableState<Int>
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Read to request a re-measure if needed
    remeasureRequesterState.value

    val layoutSize = measurer.z(
      constraints,
      layoutDirection,
      constraintSet,
      measurables,
      optimizationLevel
    )

    // Read so that a change of this state also triggers a re-measure
    helpersState.value

    // The width and height come from the z result. Placement is done inside the layout block.
    return layout(layoutSize.width, layoutSize.height) {
      measurer.y(this, measurables)
    }
  }
}
