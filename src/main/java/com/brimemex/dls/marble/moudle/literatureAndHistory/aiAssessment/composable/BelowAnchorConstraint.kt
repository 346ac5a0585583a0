/*
 * Constraint block for ConstraintLayout that aligns an element's vertical center with the anchor
 * reference and links its start to the parent's start edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowAnchorConstraint(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.centerVerticallyTo(anchor)
        constrain.start.linkTo(constrain.parent.start)
    }
}
