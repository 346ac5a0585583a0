/*
 * Builds a constraint block that gives an item exactly anchor's width and fills the vertical space
 * from anchor's bottom down to the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTopBottomLambda(
    private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor.start)
        constrainAs.end.linkTo(anchor.end)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(anchor.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // With fill-to-constraints on both axes, the links alone set the size and the content does
        // not.
        constrainAs.height = Dimension.fillToConstraints
    }
}
