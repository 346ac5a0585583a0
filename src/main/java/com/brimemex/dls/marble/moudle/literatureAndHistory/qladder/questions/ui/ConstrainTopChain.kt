package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopChain constructor(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // centerAround() links to ref.start and centerVerticallyTo() to ref itself. Nothing here refers to parent.
            centerAround(ref.start)
            centerVerticallyTo(ref)
        }
    }
}
