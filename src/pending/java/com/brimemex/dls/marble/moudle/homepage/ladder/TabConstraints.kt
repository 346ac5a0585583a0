package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TabConstraints : (ConstrainScope) -> Unit {
  fun applyConstraints(constrainAs: ConstrainScope) {
    // This object has no state, so every tab gets the same two links, with 60.dp and 35.dp
    // margins.
    constrainAs.G().linkTo(constrainAs.x().q(), 60.dp)
    constrainAs.s().linkTo(constrainAs.x().m(), 35.dp)
  }

  override fun invoke(constrainAs: ConstrainScope) = applyConstraints(constrainAs)
}
