/*
 * Supplies a singleton constraint block for an icon; the bottom margin of 18 is multiplied by
 * screenScale, so at scale 2 the icon sits 36 dp above the bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * Icon position: horizontally centered, above the parent's bottom edge.
 */
 object IconConstraints : (ConstrainScope) -> Unit {

  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      bottom.linkTo(parent.bottom, margin = (18 * screenScale).dp)
      centerHorizontallyTo(parent)
    }
  }
}
