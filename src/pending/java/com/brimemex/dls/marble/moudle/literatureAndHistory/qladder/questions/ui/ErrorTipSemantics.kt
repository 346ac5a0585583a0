package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

internal class ErrorTipSemantics(private val measurer: p1_2) : (SemanticsPropertyReceiver) -> Unit {
  /**
   * Remembered per measurer in ErrorTipContent, so a new measurer yields a new block.
   */
  override operator fun invoke(receiver: SemanticsPropertyReceiver) {
    s2_2.m(receiver, measurer)
  }
}
