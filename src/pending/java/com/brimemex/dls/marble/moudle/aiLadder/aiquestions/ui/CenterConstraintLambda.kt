package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.x0_2

// 约束块：F()、s()、q() 三个锚点链接到父布局对应锚点，不留间距。
internal object CenterConstraintLambda : Function1<o_2, Unit> {
    /**
     * Stateless object shared by every call. The F() link matches ParentAnchorsLambda, and s() and
     * q() add more zero-gap links to the parent.
     */
    override fun invoke(constraintScope: o_2) {
        with(constraintScope) {
            F().also { topLink ->
                c3_2.a(topLink, x().o(), 0.0f, 0.0f, 6, null)
            }
            s().also { startLink ->
                c3_2.a(startLink, x().m(), 0.0f, 0.0f, 6, null)
            }
            q().also { bottomLink ->
                x0_2.b(bottomLink, x().k(), 0.0f, 0.0f, 6, null)
            }
            n0(k0_2.a.a())
        }
    }
}
