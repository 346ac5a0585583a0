package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2

internal class TopBarConstraints(
    private val center: p_2,
    private val right: p_2,
    private val left: p_2,
) : (o_2) -> Unit {
    /**
     * Separate class from ThreeAnchorConstraints, so editing one layout leaves the other
     * unchanged.
     */
    override fun invoke(scope: o_2) {
        scope.h(center)
        scope.s().a(right.o())
        scope.F().a(left.m())
    }
}
