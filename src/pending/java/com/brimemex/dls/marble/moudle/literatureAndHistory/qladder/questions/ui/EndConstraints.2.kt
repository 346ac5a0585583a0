package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import m3.Dp
import screen.ScreenDensity

object EndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // A 14 margin scaled by ScreenDensity.dpFactor, for example 42 at a factor of 3.0.
            a3_2.a(F(), parent.o(), Dp.g(14f * ScreenDensity.dpFactor), 0f, 4, null)
            ConstrainScope.h(this, parent, 0f, 2, null)
        }
    }
}
