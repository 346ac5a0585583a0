/*
 * Constraint lambda that centers an item horizontally on topAnchor and places it below
 * bottomAnchor with a scaled gap.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainBottomToAnchor(
    val topAnchor: ConstrainedLayoutReference,
    val bottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(topAnchor)
        // The 18 dp gap is multiplied by screenScale, so a scale of 1.5 gives a 27 dp gap.
        scope.top.linkTo(bottomAnchor.bottom, Dp(18 * screenScale))
    }
}
