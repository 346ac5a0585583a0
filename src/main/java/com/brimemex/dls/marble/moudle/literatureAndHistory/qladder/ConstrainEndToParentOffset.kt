/*
 * Constraint lambda that centers an element in the parent and places its top 31.5 times
 * screenScale below anchor's bottom, so anchor decides only the vertical position.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

class ConstrainEndToParentOffset(
    private val anchor: ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        // Centering on the parent rather than on anchor keeps the element mid-screen even when
        // anchor is off-center.
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.top.linkTo(
            anchor.bottom,
            margin = (31.5 * screenScale).dp,
        )
    }
}
