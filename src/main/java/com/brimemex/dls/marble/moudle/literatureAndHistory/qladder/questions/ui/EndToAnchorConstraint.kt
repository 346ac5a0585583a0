/*
 * Constraint lambda that centers an element horizontally within the parent and vertically on the
 * given anchor, so it follows the anchor's vertical midpoint.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EndToAnchorConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  private fun applyEndConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      centerHorizontallyTo(parent)
      centerVerticallyTo(anchor)
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyEndConstraint(constrainAs)
}
