/*
 * Constrains the name chip to start at the parent's start and links its top and bottom to the
 * title reference's edges, which centers it vertically on the title line.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NameConstraintBlock(
    val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(title.top)
        scope.bottom.linkTo(title.bottom)
    }
}
