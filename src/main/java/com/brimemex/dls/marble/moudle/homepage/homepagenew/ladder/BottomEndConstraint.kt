/*
 * Places an element below refChipTextItem and against the parent's end edge, as a block usable
 * wherever a ConstrainScope lambda is expected.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class BottomEndConstraint(val refChipTextItem: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Offsets are fixed: 14dp from refChipTextItem and 12dp from scope.parent.
     */
    override fun invoke(scope: ConstrainScope) {
        // Only top and end are linked, so bottom and start stay unconstrained.
        scope.top.linkTo(refChipTextItem.bottom, Dp(14f))
        scope.end.linkTo(scope.parent.end, Dp(12f))
    }
}
