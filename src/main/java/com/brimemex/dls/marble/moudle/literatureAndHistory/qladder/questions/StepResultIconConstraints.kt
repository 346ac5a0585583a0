/*
 * Constraint lambda that pins an element into the parent's top-end corner, inset 10 scaled dp from
 * both the end edge and the top edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope

import com.brimemex.dls.marble.compose.support.getScreenScale

import androidx.compose.ui.unit.Dp

object StepResultIconConstraints : (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      // At a scale of 2, each inset is 20 dp.
      end.linkTo(parent.end, margin = Dp(getScreenScale() * 10))
      top.linkTo(parent.top, margin = Dp(10 * getScreenScale()))
    }
  }
}
