package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.p_2
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.i_2

/**
 * Applied as a constrainAs block. Every link is made against the single anchor given here.
 */
class ConstrainBelowAnchor(private val anchor: p_2) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            b(anchor.q())
            // The offset is 33 times the screen scale, so at scale 2.0 it becomes 66.
            a3_2.a(
                F(),
                anchor.o(),
                i_2.g(33 * getScreenScale()),
                0.0f,
                4,
                null
            )
        }
    }
}
