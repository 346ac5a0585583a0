package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal class ChipConstraints(
    private val top: p_2,
    private val bottom: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        scope.G().b(top.k())
        scope.F().a(scope.x().o())
        scope.s().a(scope.x().m())
        // Uses sizeFactor, unlike the dpFactor margins elsewhere; 15 gives 30 at factor 2.
        scope.q().b(bottom.q(), Dp(15 * ScreenDensity.sizeFactor()))
        scope.X(k0_2.a())
        scope.n0(k0_2.a())
    }
}
