/*
 * Constraint lambda that places a square element between the parent's start and a reference
 * element's start, inset from the parent's top and bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

private class SpacedContentConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  private fun applySpacedConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      start.linkTo(parent.start)
      end.linkTo(reference.start)
      top.linkTo(parent.top, (27 * getScreenScale()).dp)
      bottom.linkTo(parent.bottom, (27 * getScreenScale()).dp)
      // Height fills the space left after both 27 dp scaled margins; for a 400 dp parent at scale
      // 1 that is 346 dp, and the 1:1 ratio makes the width 346 dp too.
      height = Dimension.fillToConstraints
      width = Dimension.ratio("1:1")
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applySpacedConstraint(constrainAs)
}
