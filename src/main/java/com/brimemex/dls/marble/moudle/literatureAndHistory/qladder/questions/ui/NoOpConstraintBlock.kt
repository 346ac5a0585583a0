/*
 * Constraint block that adds no constraints; invoking it only returns Unit.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

object NoOpConstraintBlock : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) = Unit
}
