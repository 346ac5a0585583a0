/*
 * Pins an element's top to its parent's top with zero margin and centers it horizontally on the
 * given reference.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomAnchorConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainBottom(scope)
    }

    fun constrainBottom(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top, margin = 0.dp, goneMargin = 0.dp)
            // Horizontal position follows the reference, and nothing in this block constrains the
            // bottom.
            centerHorizontallyTo(reference)
        }
    }
}
