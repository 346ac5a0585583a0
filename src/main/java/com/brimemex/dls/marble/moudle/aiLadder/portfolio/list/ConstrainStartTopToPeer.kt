/*
 * Puts an element at the parent's top, with its start and end linked to the peer's edges so it is
 * placed across the peer's horizontal span.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStartTopToPeer(
    private val peer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(peer.start)
        scope.end.linkTo(peer.end)
        scope.top.linkTo(scope.parent.top)
    }
}
