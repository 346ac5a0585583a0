/*
 * Reusable ConstraintLayout block that pins an element to its parent's end edge with no margin and
 * centres it vertically.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object StartConstraint : (ConstrainScope) -> Unit {

  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      end.linkTo(parent.end)
      centerVerticallyTo(parent)
    }
  }

}
