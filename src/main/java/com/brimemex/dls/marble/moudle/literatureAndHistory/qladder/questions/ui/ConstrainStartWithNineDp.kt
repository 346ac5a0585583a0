/*
 * Centers a child horizontally in its parent and keeps it above the parent's bottom edge; no start
 * link is set despite the name.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

public object ConstrainStartWithNineDp : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        // The gap is 9 times ScreenDensity.dpFactor.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, Dp(9f * ScreenDensity.dpFactor))
    }
}
