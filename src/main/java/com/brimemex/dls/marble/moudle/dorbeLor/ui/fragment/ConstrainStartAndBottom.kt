/*
 * Constraint lambda pinning an item inside the anchor's top-end corner, 16 dp below its top and 23
 * dp in from its end, both scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainStartAndBottom(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.top, Dp(16 * screenScale))
        // Only top and end are linked, so the item keeps its own size.
        scope.end.linkTo(anchor.end, Dp(23 * screenScale))
    }
}
