/*
 * Fits an element into the gap beside the previous reference. Its start sits 8 scaled dp after
 * that reference, its bottom matches it, its top follows the next reference by 12, and its end
 * stays 28 in from the parent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import screen.dpFactor

private class Constraint_Between(
    val previous: ConstrainedLayoutReference,
    val next : ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(previous.end, margin = (8 * dpFactor).dp)
        scope.bottom.linkTo(previous.bottom)
        scope.top.linkTo(next.top, margin = (12 * dpFactor).dp)
        scope.end.linkTo(scope.parent.end, margin = (28 * dpFactor).dp)
        // fillToConstraints sizes the element from these four anchors rather than its content, so
        // moving either neighbour resizes it.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
