package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：横向夹在 ref1 与 refRefHor 之间（各留 7 倍缩放间距），纵向顶部对齐 refMsg、底部对齐 ref1。
internal class ChainSpacingLambda(
    private val ref1: p_2,
    private val refRefHor: p_2,
    private val refMsg: p_2
) : Function1<o_2, Unit> {
    override fun invoke(constraintScope: o_2) {
        with(constraintScope) {
            // Each horizontal gap is 7 times ScreenScale.scale() before toDp, so scale 1.5 gives
            // 10.5 on each side. The two lines put the operands in different orders but give the
            // same value.
            F().also { startLink ->
                c3_2.a(startLink, ref1.m(), DimensUtil.toDp(ScreenScale.scale() * 7f), 0.0f, 4, null)
            }
            s().also { endLink ->
                c3_2.a(endLink, refRefHor.m(), DimensUtil.toDp(7f * ScreenScale.scale()), 0.0f, 4, null)
            }
            // The vertical links have no gap, so this block's height follows refMsg and ref1
            // exactly.
            x0_2.b(G(), refMsg.k(), 0.0f, 0.0f, 6, null)
            x0_2.b(q(), ref1.k(), 0.0f, 0.0f, 6, null)
            n0(k0_2.a.a())
        }
    }
}
