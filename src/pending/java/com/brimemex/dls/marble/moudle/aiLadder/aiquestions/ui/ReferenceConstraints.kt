package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2

internal class ReferenceConstraints(
    private val left: p_2,
    private val center: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        // center is applied last, after the two anchor calls.
        scope.F().a(scope.x().o())
        scope.s().a(left.o())
        scope.h(center)
    }
}
