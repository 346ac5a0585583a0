/*
 * Places an element between two references in a ConstraintLayout and lets its height wrap its
 * content.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BothAnchorsConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The end links to startRef and the start links to endRef, so the element lies after
            // endRef and before startRef.
            end.linkTo(startRef.start)
            start.linkTo(endRef.end)
            height = Dimension.wrapContent
        }
    }
}
