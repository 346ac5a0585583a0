/*
 * Centers a composable horizontally on startAnchor and places its top below bottomAnchor's bottom,
 * with a gap scaled by the screen factor.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainStartAndBottomFourteen(
    private val startAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(startAnchor)
        // The margin is 14 times getScreenScale(), so at scale 1.5 that is 21 before it is wrapped
        // in Dp.
        constrainAs.top.linkTo(
            bottomAnchor.bottom,
            Dp(14 * getScreenScale())
        )
    }
}
