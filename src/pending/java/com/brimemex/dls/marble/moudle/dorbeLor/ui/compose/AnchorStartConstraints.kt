package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2

/**
 * constrainAs 约束块：两条边无边距锚定并设置尺寸，另一条边锚定到 [anchor]。
 */
class AnchorStartConstraints(
    private val anchor: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            a3_2.a(F(), x().o(), 0f, 0f, 6, null)
            a3_2.a(s(), x().m(), 0f, 0f, 6, null)
            n0(k0_2.a.a())
            // The remaining edge follows anchor with no margin, so this element shifts whenever
            // the anchor moves.
            x0_2.b(q(), anchor.q(), 0f, 0f, 6, null)
        }
    }
}
