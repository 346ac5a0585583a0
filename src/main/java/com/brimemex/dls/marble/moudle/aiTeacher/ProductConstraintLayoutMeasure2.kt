/*
 * Measures and places children through a ConstraintLayout Measurer. It reads two states, measures
 * every child against the constraint set, and then places them in a layout of the measured size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ProductConstraintLayoutMeasure2(
  private val id: MutableState<Unit>,
  private val nowViewModel: Measurer,
  private val ref: ConstraintSetForInlineDsl,
  private val result: Int,
  private val viewModel: MutableState<Boolean>,
) :
  MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Reading the state inside measure subscribes this pass to it, so a later write to the state
    // schedules a new measure.
    id.value
    val layoutSize =
      nowViewModel.performMeasure(constraints, layoutDirection, ref, measurables, result)
    // This flag is read for the same reason: toggling it forces measure to run again.
    viewModel.value
    return layout(
      layoutSize.width,
      layoutSize.height,
    ) {
      // Placement relies on the results that performMeasure produced above, so it must run after
      // it.
      with(nowViewModel) { performLayout(measurables) }
    }
  }
}
