/*
 * Shared constraint block that pins an element to the parent's start and bottom, with a bottom
 * margin of 9 multiplied by ScreenDensity.dpFactor().
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal object StartEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom, Dp(9 * ScreenDensity.dpFactor()))
    }
}
