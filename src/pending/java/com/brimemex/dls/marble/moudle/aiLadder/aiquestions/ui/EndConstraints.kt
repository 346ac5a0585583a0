package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import screen.ScreenScale

private class EndConstraints(private val reference: p_2) : (o_2) -> Unit {
    override fun invoke(constrainAs: o_2) {
        o_2.e(constrainAs, reference, 0.0f, 2, null)
        x0_2.b(
            constrainAs.q(),
            reference.q(),
            Dp(-4 * ScreenScale.marginScale()),
            0.0f,
            4,
            null
        )
    }
}
