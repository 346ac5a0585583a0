/*
 * Constraint lambda that docks a bar of fixed height at the parent's bottom and spans the
 * reference element's width minus an inset on each side.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

private class TrailingLayoutConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  private fun applyTrailingConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      start.linkTo(reference.start, (22 * getScreenScale()).dp)
      end.linkTo(reference.end, (22 * getScreenScale()).dp)
      // Width stretches between the two 22 dp scaled inset links, so a 300 dp reference at scale 1
      // gives a bar 256 dp wide and 34 dp tall.
      width = Dimension.fillToConstraints
      bottom.linkTo(parent.bottom)
      height = Dimension.value((34 * getScreenScale()).dp)
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyTrailingConstraint(constrainAs)
}
