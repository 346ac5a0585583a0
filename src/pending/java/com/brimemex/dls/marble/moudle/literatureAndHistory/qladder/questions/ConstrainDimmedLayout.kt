package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2

/**
 * Unlike the other constraint blocks here, no offset depends on the screen scale.
 */
class ConstrainDimmedLayout(private val anchor: p_2) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both links use zero offsets, so placement comes only from the anchor and x()
            // references.
            x0_2.b(
                G(),
                anchor.k(),
                0.0f,
                0.0f,
                6,
                null
            )
            x0_2.b(
                q(),
                x().k(),
                0.0f,
                0.0f,
                6,
                null
            )
            ConstrainScope.e(this, x(), 0.0f, 2, null)
            k0(0.3f)
        }
    }
}
