/*
 * Anchors a child to its parent's bottom-end corner, the mirror of ConstrainAltMargin, which uses
 * the start edge.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

public object ConstrainWideMargin : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        // Each margin is 23 times ScreenDensity.dpFactor, e.g. Dp(46) with a factor of 2.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, Dp(23f * ScreenDensity.dpFactor))
        constrainAs.end.linkTo(constrainAs.parent.end, Dp(23f * ScreenDensity.dpFactor))
    }
}
