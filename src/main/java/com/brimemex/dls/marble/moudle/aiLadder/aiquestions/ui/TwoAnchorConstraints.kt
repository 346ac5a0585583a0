/*
 * Constraint block that centres an element vertically on center and links it horizontally between
 * other's end and the parent's end, with no margins.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TwoAnchorConstraints(
    private val center: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(center)
        // One side uses scope.parent, so only other is passed in.
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(other.end)
    }
}
