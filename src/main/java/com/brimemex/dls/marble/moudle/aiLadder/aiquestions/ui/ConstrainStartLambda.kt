/*
 * Constraint block that links an element's start to its parent's start with a margin of 14 ×
 * ScreenDensity.getDpFactor() dp and centers it vertically in the parent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object ConstrainStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start,
            Dp(14 * ScreenDensity.getDpFactor())
        )
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
