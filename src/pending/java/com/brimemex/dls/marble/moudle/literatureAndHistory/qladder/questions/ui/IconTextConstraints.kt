package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2
import m3.Dp
import screen.ScreenDensity

/**
 * Each margin is scaled by ScreenDensity.dpFactor, so a factor of 1.0 gives 110, 120, 105 and 105.
 */
object IconTextConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            a3_2.a(F(), parent.o(), Dp.g(110 * ScreenDensity.dpFactor), 0f, 4, null)
            a3_2.a(s(), parent.m(), Dp.g(120 * ScreenDensity.dpFactor), 0f, 4, null)
            x0_2.b(G(), parent.q(), Dp.g(105f * ScreenDensity.dpFactor), 0f, 4, null)
            x0_2.b(q(), parent.k(), Dp.g(105f * ScreenDensity.dpFactor), 0f, 4, null)
            val dimension = Dimension.Companion
            X(dimension.a())
            // The ratio is width to height, so a width of 459 gives a height of 264.
            n0(dimension.ratio("459:264"))
        }
    }
}
