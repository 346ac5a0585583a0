package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2

/**
 * constrainAs 约束块：当前元素位于 [startAnchor] 与 [endAnchor] 之间，并设置尺寸。
 */
class BetweenAnchorsConstraints(
    private val startAnchor: p_2,
    private val endAnchor: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            // The start and end edges use separate anchors, so the element spans the gap between
            // them with zero margins.
            x0_2.b(G(), startAnchor.k(), 0f, 0f, 6, null)
            x0_2.b(q(), endAnchor.q(), 0f, 0f, 6, null)
            X(k0_2.a.a())
        }
    }
}
