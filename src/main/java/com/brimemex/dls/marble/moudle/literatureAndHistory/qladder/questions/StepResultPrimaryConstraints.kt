/*
 * Constraint lambda that centers an element horizontally in the parent and stacks it 8 scaled dp
 * below ref's bottom edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.brimemex.dls.marble.compose.support.getScreenScale

import androidx.compose.ui.unit.Dp

class StepResultPrimaryConstraints(private val ref: ConstrainedLayoutReference) :
  (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      centerHorizontallyTo(parent)
      // At a scale of 1.25, the gap below ref is 10 dp.
      top.linkTo(ref.bottom, margin = Dp(8 * getScreenScale()))
    }
  }
}
