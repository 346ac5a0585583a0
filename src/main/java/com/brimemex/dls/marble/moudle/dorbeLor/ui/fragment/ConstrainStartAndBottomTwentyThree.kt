/*
 * Centers a composable horizontally on one anchor and links its bottom to that anchor's bottom
 * with a scaled margin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainStartBottomTwentyThree(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        // A positive margin keeps this bottom above anchor.bottom by 23 × getScreenScale(), which
        // is Dp(46) at scale 2.
        constrainAs.bottom.linkTo(
            anchor.bottom,
            Dp(23 * getScreenScale())
        )
    }
}
