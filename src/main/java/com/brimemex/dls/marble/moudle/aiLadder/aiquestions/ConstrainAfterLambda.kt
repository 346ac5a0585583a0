/*
 * Places an element 9 dp, scaled by dpFactor, after the previous reference's end, and 85 scaled dp
 * below the parent's top.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.dpFactor

private class Constraint_After(val previous: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(previous.end, margin = (9 * dpFactor).dp)
        scope.top.linkTo(scope.parent.top, margin = (85 * dpFactor).dp)
    }
}
