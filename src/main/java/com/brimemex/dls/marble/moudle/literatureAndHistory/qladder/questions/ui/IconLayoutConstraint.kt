/*
 * Constraint lambda that places an element of fixed height on a reference element's top edge,
 * inset from the reference's sides.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

private class IconLayoutConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  private fun applyIconConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      top.linkTo(reference.top)
      // Both top and bottom link to reference.top, which centers the element on that edge, so half
      // of it sits above the reference.
      bottom.linkTo(reference.top)
      height = Dimension.value((23 * getScreenScale()).dp)
      start.linkTo(reference.start, (22 * getScreenScale()).dp)
      end.linkTo(reference.end, (22 * getScreenScale()).dp)
      // Width follows from the fixed height as 216:23, so at scale 1 a 23 dp tall element is 216
      // dp wide.
      width = Dimension.ratio("216:23")
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyIconConstraint(constrainAs)
}
