/*
 * Provides a stateless singleton ConstrainScope block that can be passed directly as the lambda
 * argument to constrainAs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers the element in its parent.
 */
object CenterConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      centerTo(parent)
    }
  }
}
