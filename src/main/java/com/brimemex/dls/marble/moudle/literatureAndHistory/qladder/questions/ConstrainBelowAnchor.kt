/*
 * Positions an element against a given anchor reference: vertically centered on the anchor's top
 * edge and horizontally offset from the anchor's start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

class ConstrainBelowAnchor(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerAround(anchor.top)
            // The offset scales with getScreenScale, so 33dp at scale 1 becomes 49.5dp at scale
            // 1.5.
            start.linkTo(anchor.start, Dp(33 * getScreenScale()))
        }
    }
}
