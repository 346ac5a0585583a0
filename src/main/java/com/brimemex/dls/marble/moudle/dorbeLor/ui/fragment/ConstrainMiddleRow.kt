/*
 * Fills the area below top and right of bottom, ending at middle's bottom and end edges, with both
 * dimensions stretched to those anchors.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstrainMiddleRow(
    val top: ConstrainedLayoutReference,
    val middle: ConstrainedLayoutReference,
    val bottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(top.bottom, Dp(8f * getScreenScale()))
        constrainAs.bottom.linkTo(middle.bottom)
        constrainAs.height = Dimension.fillToConstraints
        // The start links to bottom's end rather than its start, so the element sits beside bottom
        // with a 5 scaled dp gap.
        constrainAs.start.linkTo(bottom.end, Dp(5f * getScreenScale()))
        constrainAs.end.linkTo(middle.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
