/*
 * Constraint lambda centering an item vertically on the anchor and placing its end 17 dp, times
 * screenScale, inside the anchor's end edge.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainToAnchorBelow(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(anchor)
        scope.end.linkTo(anchor.end, Dp(17 * screenScale))
    }
}
