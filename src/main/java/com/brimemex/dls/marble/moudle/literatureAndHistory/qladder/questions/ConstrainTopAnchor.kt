/*
 * Constraint lambda that centers an element horizontally on ref's start edge and vertically on
 * ref, so it straddles ref's leading edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopAnchor(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(cs: ConstrainScope) {
    with(cs) {
      centerAround(ref.start)
      centerVerticallyTo(ref)
    }
  }
}
