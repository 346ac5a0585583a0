package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

private class ConstrainWithVisibility constructor(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * start follows ref.end with no margin, while end keeps 25 scaled units from parent.end.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(ref.end)
            end.linkTo(parent.end, Dp(25 * getScreenScale()))
            centerVerticallyTo(parent)
            // Applied after all links, with the value from Dimension.fillToConstraints.
            width = Dimension.fillToConstraints
        }
    }
}
