package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.a3_2
import m3.i_2
import screen.ScreenDensity

class EndConstraint(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // The second link keeps a margin of 48 times dpFactor, which is 144 at a factor of 3.
        ConstrainScope.h(constrainScope, anchor, 0.0f, 2, null)
        a3_2.a(constrainScope.s(), constrainScope.x().m(), i_2.g(48.0f * ScreenDensity.dpFactor), 0.0f, 4, null)
    }
}
