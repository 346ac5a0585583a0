/*
 * Constraint lambda that centers an element horizontally and places it in the space between ref's
 * bottom and the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StepResultSecondaryConstraints(private val ref: ConstrainedLayoutReference) :
  (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      // Because both top and bottom are linked without margins, the element is centered in that
      // gap at the default bias.
      top.linkTo(ref.bottom)
      bottom.linkTo(parent.bottom)
      centerHorizontallyTo(parent)
    }
  }
}
