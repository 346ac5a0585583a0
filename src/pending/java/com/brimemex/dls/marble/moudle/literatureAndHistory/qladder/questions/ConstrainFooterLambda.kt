package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

object ConstrainFooterLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The offset is 14 times the screen scale, so at scale 1.5 it becomes 21.
            a3_2.a(
                F(),
                x().o(),
                i_2.g(14 * getScreenScale()),
                0.0f,
                4,
                null
            )
            // x() is used here and above, so both constraints refer to the same reference.
            ConstrainScope.h(this, x(), 0.0f, 2, null)
        }
    }

}
