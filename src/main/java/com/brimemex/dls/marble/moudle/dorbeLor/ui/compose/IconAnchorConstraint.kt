/*
 * Starts an element right after the given reference's end and centers it vertically in the parent,
 * with its width wrapping its content.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class IconAnchorConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Linking both top and bottom to the parent centers the element vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.wrapContent
            start.linkTo(ref.end)
        }
    }
}
