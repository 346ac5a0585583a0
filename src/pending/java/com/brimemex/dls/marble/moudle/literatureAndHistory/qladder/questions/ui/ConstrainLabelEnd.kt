package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.Dp

object ConstrainLabelEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The margin is 14 times getScreenScale(), so 28 at a scale of 2.
            F().a(x().o(), Dp(14 * getScreenScale()))
            h(x())
        }
    }
}
