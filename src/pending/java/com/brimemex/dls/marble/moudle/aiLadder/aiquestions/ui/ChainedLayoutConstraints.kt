package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import screen.ScreenScale

private class ChainedLayoutConstraints(private val reference: p_2) : (o_2) -> Unit {
    override fun invoke(constrainAs: o_2) {
        // The margin passed to Dp is 13 times marginScale(); at scale 2 that is 26.
        x0_2.b(
            constrainAs.q(),
            constrainAs.x().k(),
            Dp(13 * ScreenScale.marginScale()),
            0.0f,
            4,
            null
        )
        // All three remaining arguments are the same defaults in both links.
        c3_2.a(constrainAs.s(), reference.o(), 0.0f, 0.0f, 6, null)
        c3_2.a(constrainAs.F(), constrainAs.x().o(), 0.0f, 0.0f, 6, null)
    }
}
