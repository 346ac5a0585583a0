/*
 * Places an element just after the peer's end edge, with its top linked to the peer's top and its
 * bottom to the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainPeerStartEnd(
    private val peer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(peer.end)
        scope.top.linkTo(peer.top)
        // Width is left unset, so the element keeps its default width while sitting after the
        // peer.
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
