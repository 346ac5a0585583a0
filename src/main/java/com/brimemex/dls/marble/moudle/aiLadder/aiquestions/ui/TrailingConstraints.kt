/*
 * Shared constraint block that pins an element to the parent's start and top, with a top margin of
 * 11 multiplied by ScreenDensity.dpFactor().
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal object TrailingConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top, Dp(11 * ScreenDensity.dpFactor()))
    }
}
