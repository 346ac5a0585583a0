/*
 * Centers an element horizontally on a reference while pinning its bottom to the parent's bottom
 * with a margin scaled by screen size.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class TextStartConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The margin is 14 dp times getScreenScale(), so it is 28 dp at a scale of 2.
            bottom.linkTo(parent.bottom, margin = (14 * getScreenScale()).dp)
            centerHorizontallyTo(ref)
        }
    }
}
