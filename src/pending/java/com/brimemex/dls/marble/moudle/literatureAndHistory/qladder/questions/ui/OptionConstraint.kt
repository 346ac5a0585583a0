package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.x0_2
import m3.i_2
import screen.ScreenDensity

class OptionConstraint(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // The top sits 23 times dpFactor below the anchor, for example 69 at a factor of 3. The
        // bottom and start follow the parent.
        x0_2.b(constrainScope.G(), anchor.k(), i_2.g(23.0f * ScreenDensity.dpFactor), 0.0f, 4, null)
        x0_2.b(constrainScope.q(), constrainScope.x().k(), 0.0f, 0.0f, 6, null)
        a3_2.a(constrainScope.F(), constrainScope.x().o(), 0.0f, 0.0f, 6, null)
        constrainScope.X(k0_2.a.a())
    }
}
