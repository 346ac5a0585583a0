/*
 * Anchors a ConstraintLayout child to its parent's bottom-start corner.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

public object ConstrainAltMargin : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs: ConstrainScope): Unit {
        // Both margins are 23 times ScreenDensity.dpFactor, so a factor of 1.5 gives Dp(34.5).
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, Dp(23f * ScreenDensity.dpFactor))
        constrainAs.start.linkTo(constrainAs.parent.start, Dp(23f * ScreenDensity.dpFactor))
    }
}
