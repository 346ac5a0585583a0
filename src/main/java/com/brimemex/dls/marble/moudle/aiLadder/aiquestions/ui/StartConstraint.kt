/*
 * Pins a composable to its parent's start edge and centers it vertically in the parent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope

object StartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
