package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenScale

private class ChainedLayoutConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The margin passed to the bottom link is 13 times marginScale(); at scale 2 that is 26.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, Dp(13 * ScreenScale.marginScale()))
        // All three remaining arguments are the same defaults in both links.
        constrainAs.end.linkTo(reference.start)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
