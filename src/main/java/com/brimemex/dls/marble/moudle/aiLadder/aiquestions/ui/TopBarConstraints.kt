/*
 * Applies the same links as ThreeAnchorConstraints: vertical centring on center, start after
 * left's end and end before right's start. The constructor order is center, right, left.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBarConstraints(
    private val center: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference,
    private val left: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(center)
        scope.end.linkTo(right.start)
        scope.start.linkTo(left.end)
    }
}
