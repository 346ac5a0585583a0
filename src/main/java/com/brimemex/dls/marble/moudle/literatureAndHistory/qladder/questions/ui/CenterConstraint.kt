package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

// pins the start and top to the parent
object CenterConstraint : Function1<ConstrainScope, Unit> {

    /**
     * Both margins are zero, so the area sits flush with the parent's start and top.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
