package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

/**
 * Applies centerHorizontallyTo(ref) first. bottom then sits -10 scaled units from ref.top, which is -15 at a scale of
 * 1.5.
 */
private class ConstrainBelowAnchor constructor(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(ref)
            bottom.linkTo(ref.top, Dp(-10 * getScreenScale()))
        }
    }
}
