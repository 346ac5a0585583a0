/*
 * Stateless constraint lambda that pins an element to the parent's top edge and to its end edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

private object CenterLayoutConstraint : (ConstrainScope) -> Unit {
  private fun applyCenterConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) {
      top.linkTo(parent.top)
      // The end inset is 19 dp times the screen scale, so at scale 2 it is 38 dp.
      end.linkTo(parent.end, (19 * getScreenScale()).dp)
    }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyCenterConstraint(constrainAs)
}
