/*
 * Constraint block for constrainAs that places the element horizontally between the parent's start
 * and the reference's start, with its vertical anchors tied to the reference's top and bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainFooter(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(reference.start)
            bottom.linkTo(reference.top)
            top.linkTo(reference.bottom)
        }
    }
}
