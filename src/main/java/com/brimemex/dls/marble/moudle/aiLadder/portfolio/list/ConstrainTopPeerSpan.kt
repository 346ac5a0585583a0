/*
 * Sizes an element to fill the gap from the peer's end edge to the parent's end edge, with its top
 * and bottom tied to the peer's.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTopPeerSpan(
    private val peer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(peer.end)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(peer.top)
        scope.bottom.linkTo(peer.bottom)
        // With fillToConstraints, the width is whatever space remains between the peer's end and
        // the parent's end.
        scope.width = Dimension.fillToConstraints
    }
}
