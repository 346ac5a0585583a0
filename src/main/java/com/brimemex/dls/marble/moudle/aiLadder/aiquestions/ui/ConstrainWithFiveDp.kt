/*
 * Offsets an element from the parent's top-start corner by 5 times ScreenDensity.scale() dp on
 * each axis; a scale of 2 gives 10 dp.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object ConstrainWithFiveDp {
    fun applyFiveDpConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start, margin = Dp(ScreenDensity.scale() * 5))
            top.linkTo(parent.top, margin = Dp(5 * ScreenDensity.scale()))
        }
    }
}
