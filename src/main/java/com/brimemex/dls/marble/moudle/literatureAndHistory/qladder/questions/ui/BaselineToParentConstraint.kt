/*
 * Stateless constraint lambda that only links an element's end to its parent's end and sets no
 * vertical link of its own.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

private object BaselineToParentConstraint : (ConstrainScope) -> Unit {
  private fun applyBaselineConstraint(constrainAs: ConstrainScope) {
    with(constrainAs) { end.linkTo(parent.end) }
  }

  override fun invoke(constrainAs: ConstrainScope) = applyBaselineConstraint(constrainAs)
}
