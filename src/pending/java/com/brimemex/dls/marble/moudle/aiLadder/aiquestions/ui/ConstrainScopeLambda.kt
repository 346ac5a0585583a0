package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.f3_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2

// 约束块：上下两端分别对齐 tab 的对应锚点。
internal class ConstrainScopeLambda(
    private val tab: p_2
): Function1<f3_2, Unit> {
    /**
     * Takes the f3_2 scope, not o_2. Neither link has a gap, so d() and a() sit exactly on tab's
     * q() and k().
     */
    override fun invoke(constrainScope: f3_2) {
        with(constrainScope) {
            d().also {
                x0_2.b(it, tab.q(), 0.0f, 0.0f, 6, null)
            }
            a().also {
                x0_2.b(it, tab.k(), 0.0f, 0.0f, 6, null)
            }
        }
    }
}
