/*
 * A constraint block that pins an element 60 dp below the parent's top and 35 dp in from the
 * parent's end; invoke only forwards to applyConstraints.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TabConstraints : (ConstrainScope) -> Unit {
  fun applyConstraints(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top, 60.dp)
    constrainAs.end.linkTo(constrainAs.parent.end, 35.dp)
  }

  override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)
}
