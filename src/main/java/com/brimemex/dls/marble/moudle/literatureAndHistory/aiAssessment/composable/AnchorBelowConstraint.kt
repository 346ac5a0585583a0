/*
 * Supplies a reusable ConstraintLayout constraint block that centers an element vertically on the
 * given anchor and pins its start edge to the parent's start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorBelowConstraint(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.centerVerticallyTo(anchor)
        constrain.start.linkTo(constrain.parent.start)
    }
}
