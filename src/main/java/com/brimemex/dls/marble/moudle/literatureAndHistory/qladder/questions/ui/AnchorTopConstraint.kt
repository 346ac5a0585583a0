/*
 * Constraint lambda that centers an element horizontally on the given anchor and pins its bottom
 * edge above the parent's bottom edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

private class AnchorTopConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  private fun applyAnchorConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      centerHorizontallyTo(anchor)
      // The bottom margin is 23 dp times the screen scale, so at scale 1.5 it is 34.5 dp.
      bottom.linkTo(parent.bottom, (23 * getScreenScale()).dp)
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyAnchorConstraint(constrainAs)
}
