package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class AdvancedPlanDialogDialogRootConstraintLayout4(
  private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {
  /**
   * Captures only the measurer, so this semantics block holds no other state.
   */
  override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
    s2_2.m(`$this$semantics`, measurer)
  }
}
