package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainHorizontalPairEndFourteen(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            startAnchor.end
        )
        constrainAs.end.linkTo(
            endAnchor.end
        )
        // Mirrors ConstrainHorizontalPairFourteen: the offset reads endAnchor, and the first two
        // calls read end instead of start.
        constrainAs.top.linkTo(
            endAnchor.top,
            Dp(14 * getScreenScale())
        )
    }
}
