/*
 * Constraint block that links an element's end to its parent's end with a scaled margin and
 * centers the element vertically in the parent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object ConstrainEndLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Example: a dp factor of 1.5 gives a 21 dp end margin.
        constrainAs.end.linkTo(
            constrainAs.parent.end,
            Dp(14 * ScreenDensity.getDpFactor())
        )
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
