/*
 * Constraint block that centres an element vertically on center and places it horizontally between
 * left's end and right's start. It applies the same three links as TopBarConstraints.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ThreeAnchorConstraints(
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
