/*
 * Centers a composable horizontally on startAnchor and aligns its top with endAnchor's top, with
 * no margin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// constrainAs 约束块
class ConstrainStartAndBottomEnd(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(startAnchor)
        // This links top to top, not top to bottom as the Fourteen variant does.
        constrainAs.top.linkTo(
            endAnchor.top,
        )
    }
}
