/*
 * Offsets an element from the parent's top-start corner by 9 times ScreenDensity.scale() dp on
 * each axis; a scale of 2 gives 18 dp.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object ConstrainWithNineDp {
    fun applyNineDpConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start, margin = Dp(ScreenDensity.scale() * 9))
            top.linkTo(parent.top, margin = Dp(9 * ScreenDensity.scale()))
        }
    }
}
