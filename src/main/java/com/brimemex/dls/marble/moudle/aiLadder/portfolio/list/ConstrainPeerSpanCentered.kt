/*
 * Sizes an element to fill the gap from the parent's start edge to the peer's start edge, with its
 * top and bottom tied to the peer's.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainPeerSpanCentered(
    private val peer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(peer.start)
        scope.top.linkTo(peer.top)
        scope.bottom.linkTo(peer.bottom)
        // Because width is fillToConstraints, the element's width is the gap between its start and
        // end links, not its content width.
        scope.width = Dimension.fillToConstraints
    }
}
