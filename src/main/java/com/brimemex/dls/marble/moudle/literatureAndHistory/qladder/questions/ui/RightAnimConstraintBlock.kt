/*
 * Constraint block with an empty body, so applying it adds no constraints to the element.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object RightAnimConstraintBlock : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) = Unit
}
