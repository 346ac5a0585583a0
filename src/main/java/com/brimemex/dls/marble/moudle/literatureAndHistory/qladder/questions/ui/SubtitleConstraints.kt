/*
 * Supplies a singleton constraint block whose margins are multiplied by screenScale; at scale 1.5
 * both margins are 12 dp, and at scale 1 they are 8 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * Position in the parent's bottom end corner with scaled margins.
 */
 object SubtitleConstraints : (ConstrainScope) -> Unit {

  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      end.linkTo(parent.end, margin = (8 * screenScale).dp)
      bottom.linkTo(parent.bottom, margin = (8 * screenScale).dp)
    }
  }
}
