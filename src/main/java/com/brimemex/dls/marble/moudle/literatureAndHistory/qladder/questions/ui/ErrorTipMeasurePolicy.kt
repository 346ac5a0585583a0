/*
 * Measures the nested constraint layout's children through a shared Measurer and reports the
 * solved size, leaving placement to ErrorTipPlacement. The two state reads tie each measure pass
 * to content changes and to remeasure requests, so writing either state schedules a new measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints

internal class ErrorTipMeasurePolicy(
  private val layoutRequest: MutableState<Unit>,
  private val measurer: Measurer,
  private val constraintSet: ConstraintSetForInlineDsl,
  private val revision: Int,
  private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Reading the states makes the measurement depend on them
    layoutRequest.value
    // Returns the solved size; placement later reads positions from this same measurer, so this
    // call must run before placement.
    val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, revision)
    remeasureRequesterState.value
    return layout(
      layoutSize.width,
      layoutSize.height,
      placementBlock = ErrorTipPlacement(measurer, measurables)
    )
  }
}
