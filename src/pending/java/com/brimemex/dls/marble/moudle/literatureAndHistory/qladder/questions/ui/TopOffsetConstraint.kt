package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2

import com.brimemex.dls.marble.compose.support.ScreensKt

object TopOffsetConstraint : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        val ownAnchor = constrainScope.q()
        val parentAnchor = constrainScope.parent.k()
        // The same margin is used for both links so the two offsets stay equal. At scale 1.5 each
        // is 40.5 dp.
        val margin = 27f
        x0_2.b(ownAnchor, parentAnchor, Dp(ScreensKt.getScreenScale() * margin), 0.0f, 4, null)
        a3_2.a(constrainScope.s(), constrainScope.parent.m(), Dp(margin * ScreensKt.getScreenScale()), 0.0f, 4, null)
    }
}
