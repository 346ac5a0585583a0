/*
 * Anchors a child near its parent's top-end corner.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

public object ConstrainEndWithNineDp : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(9f * ScreenDensity.dpFactor))
        // Only the end margin is 9 times ScreenDensity.dpFactor; the top margin is 5 times it,
        // e.g. Dp(10) when the factor is 2.
        constrainAs.top.linkTo(constrainAs.parent.top, Dp(5f * ScreenDensity.dpFactor))
    }
}
