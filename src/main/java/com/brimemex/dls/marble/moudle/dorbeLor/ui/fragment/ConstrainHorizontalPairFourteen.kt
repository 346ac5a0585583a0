/*
 * Links a composable's start to startAnchor's start and its end to endAnchor's start. This places
 * it between those two edges. Its top sits 14 scaled units below startAnchor's top.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainHorizontalPairFourteen(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            startAnchor.start,
        )
        constrainAs.end.linkTo(
            endAnchor.start,
        )
        // The margin is 14 times getScreenScale(), so a scale of 2 gives Dp(28).
        constrainAs.top.linkTo(
            startAnchor.top,
            Dp(14 * getScreenScale())
        )
    }
}
