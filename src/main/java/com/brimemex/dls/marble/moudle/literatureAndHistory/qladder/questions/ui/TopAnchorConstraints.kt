/*
 * Pins an element's bottom to its parent's bottom with zero margin and centers it horizontally on
 * the given reference.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopAnchorConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainTop(scope)
    }

    fun constrainTop(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(parent.bottom, margin = 0.dp, goneMargin = 0.dp)
            // The top stays unconstrained, so the element's own height decides where its top
            // lands.
            centerHorizontallyTo(reference)
        }
    }
}
