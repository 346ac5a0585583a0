package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import m3.i_2
import screen.ScreenDensity

internal object TrailingConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        scope.F().a(scope.x().o())
        // Margin is 11 times dpFactor, e.g. 33 at factor 3.
        scope.G().b(scope.x().q(), i_2.g(11 * ScreenDensity.dpFactor()))
    }
}
