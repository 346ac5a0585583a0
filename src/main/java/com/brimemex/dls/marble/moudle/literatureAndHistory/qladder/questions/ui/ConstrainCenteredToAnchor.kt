package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainCenteredToAnchor constructor(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // top and end follow ref, while bottom follows parent.bottom instead of ref.
        constrainAs.top.linkTo(ref.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        constrainAs.end.linkTo(ref.end)
    }
}
