package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class PanWidthConstraint(private val panWidthPercent: Float) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      // panWidthPercent goes straight into Dimension.percent; nothing else here varies between
      // instances.
      width = Dimension.percent(panWidthPercent)
      height = Dimension.matchParent
      centerHorizontallyTo(parent)
    }
  }
}
