package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import m3.Dp

private object ConstrainEndToLabel : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both margins scale with getScreenScale(), so 16 and 12 become 32 and 24 at a scale
            // of 2.
            s().a(x().m(), Dp(16 * getScreenScale()))
            G().a(x().q(), Dp(12 * getScreenScale()))
        }
    }
}
