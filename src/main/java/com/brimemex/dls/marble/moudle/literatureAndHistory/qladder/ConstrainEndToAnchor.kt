/*
 * Constraint lambda that centers an element on anchor horizontally and places its top 47 times
 * screenScale below anchor's top, for example 94 dp when screenScale is 2; size is left unset.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

class ConstrainEndToAnchor(
    private val anchor: ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        constrainAs.top.linkTo(
            anchor.top,
            margin = (47 * screenScale).dp,
        )
    }
}
