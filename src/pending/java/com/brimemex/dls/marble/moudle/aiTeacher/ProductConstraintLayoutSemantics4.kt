package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

internal class ProductConstraintLayoutSemantics4(
  private val measurer: p1_2,
) :
  (SemanticsPropertyReceiver) -> Unit {
  /**
   * The measurer is fixed at construction and only the semantics receiver varies per call.
   */
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    s2_2.m(semantics, measurer)
  }
}
