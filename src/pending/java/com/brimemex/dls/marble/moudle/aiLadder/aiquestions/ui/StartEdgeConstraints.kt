package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal object StartEdgeConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        scope.F().a(scope.x().o())
        // The margin scales with density: 9 times dpFactor, e.g. 18 at factor 2.
        scope.q().b(scope.x().k(), Dp(9 * ScreenDensity.dpFactor()))
    }
}
