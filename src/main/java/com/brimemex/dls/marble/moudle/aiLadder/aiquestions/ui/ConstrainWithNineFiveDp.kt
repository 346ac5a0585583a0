/*
 * Places an element at the parent's top-end corner, 9 times ScreenDensity.scale() dp from the end
 * and 5 times it from the top; a scale of 2 gives 18 and 10 dp.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object ConstrainWithNineFiveDp {
    fun applyNineFiveConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            end.linkTo(
                parent.end,
                margin = Dp(9 * ScreenDensity.scale())
            )
            top.linkTo(
                parent.top,
                margin = Dp(5 * ScreenDensity.scale())
            )
        }
    }
}
