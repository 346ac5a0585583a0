/*
 * Constraint lambda that centers an element horizontally on previous and stretches its height
 * between two links. Its bottom is tied to previous's top with margin -30 times screenScale, and
 * its top sits 21 times screenScale below next's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

class ConstrainChainBetweenAnchors(
    private val previous: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.centerHorizontallyTo(previous)
        constrainAs.bottom.linkTo(
            previous.top,
            margin = (-30 * screenScale).dp
        )
        constrainAs.top.linkTo(
            next.top,
            margin = (21 * screenScale).dp
        )
        // fillToConstraints makes the height the span between the two vertical links; with
        // screenScale 1 the element runs from next.top plus 21 dp down to the bottom link.
        constrainAs.height = Dimension.fillToConstraints
    }
}
