/*
 * Constraint block that spans an element from the parent's start to the left reference's start and
 * centres it vertically on the center reference.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceConstraints(
    private val left: ConstrainedLayoutReference,
    private val center: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(left.start)
        scope.centerVerticallyTo(center)
    }
}
