/*
 * Centres an element horizontally in its parent and pins its bottom 9 times ScreenDensity.scale()
 * dp above the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object ConstrainAnchorNineDp {
    fun applyAnchorNineConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom, margin = Dp(9 * ScreenDensity.scale()))
        }
    }
}
