/*
 * Supplies a stateless singleton that can be passed wherever a ConstrainScope block is expected.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers the element in its parent.
 */
object CenterConstraintsAlt : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      centerTo(parent)
    }
  }
}
