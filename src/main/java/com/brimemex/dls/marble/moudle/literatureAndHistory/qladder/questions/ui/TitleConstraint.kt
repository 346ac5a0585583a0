/*
 * Constraint block for a title that spans from the parent's start to a given anchor's start and is
 * centred vertically.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import screen.ScreenDensity

class TitleConstraint(
  private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start)
      // The 18 margin is scaled by marginScale(), so a scale of 1.5 gives 27 dp; if the anchor is
      // gone, the margin becomes 0.
      end.linkTo(
        anchor.start,
        margin = Dp(18 * ScreenDensity.marginScale()),
        goneMargin = Dp(0 * ScreenDensity.marginScale())
      )
      // The width fills exactly the space between the two links instead of following the content.
      width = Dimension.fillToConstraints
      centerVerticallyTo(parent)
    }
  }

}
