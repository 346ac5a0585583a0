package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：排在 ref1 之后并留 7 倍缩放间距，顶部对齐 ref1，q() 对齐 refRefHor。
internal class ChainHorizontalLambda(
    private val ref1: p_2,
    private val refRefHor: p_2,
) : Function1<o_2, Unit> {
    /**
     * F() keeps a gap of 7 times the scale from ref1.m(), or 10.5 at scale 1.5. G() and q() have
     * no gap and follow the q() anchors of ref1 and refRefHor.
     */
    override fun invoke(constraintScope: o_2) {
        with(constraintScope) {
            F().also { topLink ->
                c3_2.a(topLink, ref1.m(), DimensUtil.toDp(7f * ScreenScale.scale()), 0.0f, 4, null)
            }
            G().also { endLink ->
                x0_2.b(endLink, ref1.q(), 0.0f, 0.0f, 6, null)
            }
            q().also { endLink ->
                x0_2.b(endLink, refRefHor.q(), 0.0f, 0.0f, 6, null)
            }
        }
    }
}
