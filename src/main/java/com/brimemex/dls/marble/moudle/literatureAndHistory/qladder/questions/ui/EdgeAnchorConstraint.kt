package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * isTop picks one of two anchoring branches; centerHorizontallyTo(parent) applies to both.
 */
class EdgeAnchorConstraint(private val isTop: Boolean) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      if (isTop) {
        bottom.linkTo(parent.bottom)
      } else {
        top.linkTo(parent.top)
      }
      centerHorizontallyTo(parent)
    }
  }
}
