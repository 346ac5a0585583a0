package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

/**
 * Title position: spans the parent's width between scaled side margins,
 * attached to the parent's top.
 */
 object TitleConstraints : (ConstrainScope) -> Unit {

  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      start.linkTo(parent.start, margin = (67 * screenScale).dp)
      end.linkTo(parent.end, margin = (67 * screenScale).dp)
      top.linkTo(parent.top)
      // Width is the span between both margins: parent width minus 2 × 67 × screenScale dp, e.g.
      // 134 dp less at scale 1.
      width = Dimension.fillToConstraints
    }
  }
}
