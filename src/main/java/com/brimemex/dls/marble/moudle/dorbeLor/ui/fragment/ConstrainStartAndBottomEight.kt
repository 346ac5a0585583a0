package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainStartAndBottomEight(
    private val startAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(startAnchor)
        // Margin is 8 times getScreenScale(), so a scale of 1.5 gives 12 before it passes through
        // Dp.
        constrainAs.top.linkTo(
            bottomAnchor.bottom,
            Dp(8 * getScreenScale())
        )
    }
}
