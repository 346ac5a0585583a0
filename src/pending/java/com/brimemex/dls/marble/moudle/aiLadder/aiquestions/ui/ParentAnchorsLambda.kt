package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.x0_2

// 约束块：F()、G() 两个锚点链接到父布局对应锚点，不留间距。
internal object ParentAnchorsLambda : Function1<o_2, Unit> {
    /**
     * Stateless object, so one shared instance serves every layout pass. Both links have zero gap
     * and depend only on the parent.
     */
    override fun invoke(constraintScope: o_2) {
        with(constraintScope) {
            F().also { topLink ->
                c3_2.a(topLink, x().o(), 0.0f, 0.0f, 6, null)
            }
            G().also { endLink ->
                x0_2.b(endLink, x().q(), 0.0f, 0.0f, 6, null)
            }
            n0(k0_2.a.a())
        }
    }
}
