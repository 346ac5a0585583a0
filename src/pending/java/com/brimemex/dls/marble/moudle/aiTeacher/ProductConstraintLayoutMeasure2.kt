package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.y_2

internal class ProductConstraintLayoutMeasure2(
  private val id: MutableState<Unit>,
  private val nowViewModel: p1_2,
  private val ref: y_2,
  private val result: Int,
  private val viewModel: MutableState<Boolean>,
) :
  MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Reading id here subscribes this measure pass, so any write to it triggers a new measure.
    id.value
    val layoutSize =
      nowViewModel.z(constraints, layoutDirection, ref, measurables, result)
    // Read only for subscription, so toggling this flag forces the layout to be measured again.
    viewModel.value
    return layout(
      layoutSize.width,
      layoutSize.height,
    ) {
      nowViewModel.y(this, measurables)
    }
  }
}
