/*
 * Keeps the element's end 28 dp, scaled by dpFactor, inside the parent's end, and places its top
 * directly under the previous reference with no margin; the start edge is left unlinked.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.dpFactor

private class Constraint_Start(val previous: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = (28 * dpFactor).dp)
        scope.top.linkTo(previous.bottom)
    }
}
