/*
 * Centers an element horizontally on a reference and places it above that reference with a gap
 * scaled by screen size.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class TextEndConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerHorizontallyTo(ref)
            // The gap is 5 dp times getScreenScale(), e.g. 7.5 dp at a scale of 1.5.
            bottom.linkTo(ref.top, margin = (5 * getScreenScale()).dp)
        }
    }
}
