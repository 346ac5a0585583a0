package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2

internal class TwoAnchorConstraints(
    private val center: p_2,
    private val other: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        scope.h(center)
        // One side uses scope.x(), so only other is passed in.
        scope.s().a(scope.x().m())
        scope.F().a(other.m())
    }
}
