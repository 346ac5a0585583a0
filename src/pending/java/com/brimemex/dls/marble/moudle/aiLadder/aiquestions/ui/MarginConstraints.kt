package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal class MarginConstraints(
    private val target: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        scope.e(target)
        // Negative margin: -4 times dpFactor, e.g. -8 at factor 2.
        scope.q().b(target.q(), Dp(-4 * ScreenDensity.dpFactor()))
    }
}
