/*
 * Pins a composable between the referenced item's end and the parent's end, aligning its top and
 * bottom with the referenced item's top and bottom edges.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainActions(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(refs.end)
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
    }
}
