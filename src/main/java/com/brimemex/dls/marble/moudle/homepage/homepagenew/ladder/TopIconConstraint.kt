/*
 * Centers an element vertically in its parent, with its end 8dp in from the parent's end edge.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

object TopIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(scope.parent)
        scope.end.linkTo(scope.parent.end, Dp(8f))
    }
}
