/*
 * Pins a ConstraintLayout child to its parent's top, start and end edges with no margins, leaving
 * its bottom free.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

public object ConstrainAllToParent : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
