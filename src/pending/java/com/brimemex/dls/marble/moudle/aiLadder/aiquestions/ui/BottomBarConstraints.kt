package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2

internal class BottomBarConstraints(
    private val left: p_2,
    private val right: p_2,
    private val center: p_2,
) : (o_2) -> Unit {
    /**
     * Same calls as TopBarConstraints, but center is applied last.
     */
    override fun invoke(scope: o_2) {
        scope.s().a(left.o())
        scope.F().a(right.m())
        scope.h(center)
    }
}
