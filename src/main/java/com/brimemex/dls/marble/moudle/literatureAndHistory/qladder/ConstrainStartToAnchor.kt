/*
 * Constraint lambda that centers an element on anchor horizontally and links the element's bottom
 * to anchor's top with margin -22 times screenScale, for example -33 dp at screenScale 1.5.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

class ConstrainStartToAnchor(
    private val anchor: ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.centerHorizontallyTo(anchor)
        constrainAs.bottom.linkTo(
            anchor.top,
            margin = (-22 * screenScale).dp,
        )
    }
}
