/*
 * Spans a composable across anchor's full width and links its top to anchor's bottom with a
 * negative scaled margin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

// constrainAs 约束块
class ConstrainVerticalChainOffset(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            anchor.start,
        )
        constrainAs.end.linkTo(
            anchor.end,
        )
        // fillToConstraints makes the width match the start-to-end span linked above. Without it,
        // the composable keeps its own width and is centered in that span.
        constrainAs.width = Dimension.fillToConstraints
        // The margin is -5 × getScreenScale(), which is Dp(-10) at scale 2.
        constrainAs.top.linkTo(
            anchor.bottom,
            Dp(-5 * getScreenScale())
        )
    }
}
