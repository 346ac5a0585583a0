/*
 * Constraint lambda pinning an item near the anchor's top-start corner, offsets multiplied by
 * screenScale.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainStartToAnchor(
    val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Start follows layout direction, so in right-to-left layouts this 23 dp offset is
        // measured from the right edge.
        scope.start.linkTo(anchor.start, Dp(23 * screenScale))
        scope.top.linkTo(anchor.top, Dp(16 * screenScale))
    }
}
