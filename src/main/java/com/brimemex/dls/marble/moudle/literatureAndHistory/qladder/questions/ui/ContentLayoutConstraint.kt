/*
 * Constraint lambda that fits an element between the parent's start and a reference element's
 * start and stretches it to the parent's full height.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ContentLayoutConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  private fun applyContentConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      start.linkTo(parent.start)
      end.linkTo(reference.start)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      height = Dimension.fillToConstraints
      // Width is derived from that height as 363:475 width to height, so a 475 dp tall slot gives
      // a 363 dp wide element.
      width = Dimension.ratio("363:475")
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyContentConstraint(constrainAs)
}
