/*
 * Constraint lambda that places an element a caller-chosen distance below the parent's top and
 * stretches it between side margins of 67 scaled dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.brimemex.dls.marble.compose.support.getScreenScale

import androidx.compose.ui.unit.Dp

class StepResultDeferredConstraints(
  private val marginFor: (Int) -> Dp,
) : (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      // marginFor is passed 80, and the caller decides how that becomes a Dp.
      top.linkTo(parent.top, margin = marginFor(80))
      start.linkTo(parent.start, margin = Dp(getScreenScale() * 67))
      end.linkTo(parent.end, margin = Dp(67 * getScreenScale()))
      // The width becomes whatever space is left between the two 67-scaled-dp margins.
      width = Dimension.fillToConstraints
    }
  }
}
