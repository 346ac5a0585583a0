/*
 * Places a composable against its parent's end edge, centered vertically.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.ScreenScale

object TitleConstraint : (ConstrainScope) -> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        // The end margin is 14 times ScreenScale.marginScale() dp, for example 21 dp at a scale of
        // 1.5.
        constrainAs.end.linkTo(constrainAs.parent.end, margin = Dp(14 * ScreenScale.marginScale()))
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
