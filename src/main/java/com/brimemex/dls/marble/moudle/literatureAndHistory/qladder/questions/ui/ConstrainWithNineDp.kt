/*
 * Anchors a child to its parent's top-start corner, inset from both edges.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

public object ConstrainWithNineDp : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        // Each margin is 9 times ScreenDensity.dpFactor, so a factor of 2 gives Dp(18) on both
        // edges.
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(9f * ScreenDensity.dpFactor))
        constrainAs.top.linkTo(constrainAs.parent.top, Dp(9f * ScreenDensity.dpFactor))
    }
}
