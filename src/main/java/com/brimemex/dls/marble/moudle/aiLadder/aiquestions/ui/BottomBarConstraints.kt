/*
 * Constraint block for a ConstraintLayout child: its end links to the left reference's start and
 * its start to the right reference's end, and it is centred vertically on center.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomBarConstraints(
    private val left: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference,
    private val center: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(left.start)
        scope.start.linkTo(right.end)
        scope.centerVerticallyTo(center)
    }
}
