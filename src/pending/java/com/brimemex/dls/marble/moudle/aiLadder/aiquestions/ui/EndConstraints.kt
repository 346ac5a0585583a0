package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import a5.j_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenScale

private class EndConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(reference)
        constrainAs.bottom.linkTo(reference.top, j_2.g(-j_2.g(4 * ScreenScale.marginScale())))
    }
}
