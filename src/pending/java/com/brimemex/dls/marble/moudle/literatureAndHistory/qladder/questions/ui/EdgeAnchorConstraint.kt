package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * isTop picks one of two anchoring branches; e(x()) applies to both.
 */
class EdgeAnchorConstraint(private val isTop: Boolean) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      if (isTop) {
        q().b(x().k())
      } else {
        G().b(x().q())
      }
      e(x())
    }
  }
}
