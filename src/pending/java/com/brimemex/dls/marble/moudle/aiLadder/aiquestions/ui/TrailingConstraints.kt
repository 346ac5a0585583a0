package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal object TrailingConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        scope.F().a(scope.x().o())
        // Margin is 11 times dpFactor, e.g. 33 at factor 3.
        scope.G().b(scope.x().q(), Dp(11 * ScreenDensity.dpFactor()))
    }
}
