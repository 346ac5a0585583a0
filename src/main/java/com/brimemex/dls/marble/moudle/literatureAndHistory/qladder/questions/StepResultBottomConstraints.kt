/*
 * Constraint lambda that centers an element horizontally and places it 23 dp, times
 * getScreenScale(), below the parent's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope

import com.brimemex.dls.marble.compose.support.getScreenScale

import androidx.compose.ui.unit.Dp

object StepResultBottomConstraints : (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      centerHorizontallyTo(parent)
      // At a scale of 1.5 the margin is 34.5 dp.
      top.linkTo(parent.top, margin = Dp(23 * getScreenScale()))
    }
  }
}
