package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

object ConstrainFooterLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The offset is 14 times the screen scale, so at scale 1.5 it becomes 21.
            start.linkTo(parent.start, Dp(14 * getScreenScale()))
            // parent is used here and above, so both constraints refer to the same reference.
            centerVerticallyTo(parent)
        }
    }

}
