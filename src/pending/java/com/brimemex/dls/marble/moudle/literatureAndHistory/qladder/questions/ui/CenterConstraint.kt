package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.x0_2

// pins the start and top to the parent
object CenterConstraint : Function1<ConstrainScope, Unit> {

    /**
     * Both margins are zero, so the area sits flush with the parent's start and top.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        a3_2.a(constrainAs.F(), constrainAs.x().o(), 0.0f, 0.0f, 6, null)
        x0_2.b(constrainAs.G(), constrainAs.x().q(), 0.0f, 0.0f, 6, null)
    }
}
