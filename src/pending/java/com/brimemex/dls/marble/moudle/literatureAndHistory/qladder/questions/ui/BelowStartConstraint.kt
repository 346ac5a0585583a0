package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.x0_2
import m3.i_2
import screen.ScreenDensity

class BelowStartConstraint(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        ConstrainScope.e(constrainScope, constrainScope.x(), 0.0f, 2, null)
        // The same 23-unit gap under the anchor as OptionConstraint, so the spacer and the column
        // share a top edge.
        x0_2.b(constrainScope.G(), anchor.k(), i_2.g(23.0f * ScreenDensity.dpFactor), 0.0f, 4, null)
    }
}
