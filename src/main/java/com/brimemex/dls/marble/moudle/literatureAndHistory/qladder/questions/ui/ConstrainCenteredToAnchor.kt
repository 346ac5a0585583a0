package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainCenteredToAnchor constructor(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // G() and s() follow ref, while q() follows x().k() instead of ref.
        constrainAs.top.linkTo(ref.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        constrainAs.end.linkTo(ref.end)
    }
}
