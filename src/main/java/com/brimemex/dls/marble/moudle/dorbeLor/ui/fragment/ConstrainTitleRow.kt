/*
 * Spans an element across reference's full width and sits it on reference's bottom edge, with no
 * margins.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTitleRow(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.start)
        constrainAs.end.linkTo(reference.end)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.bottom.linkTo(reference.bottom)
        // Height is width × 57/585; a 585 dp width gives 57 dp, and a 390 dp width gives 38 dp.
        constrainAs.height = Dimension.ratio("585:57")
    }
}
