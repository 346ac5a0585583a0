package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainStartBottomEighteen(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        // Reads anchor.top, not bottom as the Fourteen variant does; margin is 18 times the screen
        // scale, e.g. 36 at scale 2.
        constrainAs.top.linkTo(
            anchor.top,
            Dp(18 * getScreenScale())
        )
    }
}
