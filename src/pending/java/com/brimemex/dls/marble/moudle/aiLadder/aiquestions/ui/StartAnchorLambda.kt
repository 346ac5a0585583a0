package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：相对 tab 偏移 7 倍缩放间距，纵向与 tab 上下对齐。
internal class StartAnchorLambda(
    private val tab: p_2
) : Function1<o_2, Unit> {
    /**
     * Every link targets tab, so this block moves with it. Only the F() link has a gap: 7 times
     * the scale, or 14 at scale 2.
     */
    override fun invoke(constraintScope: o_2) {
        with(constraintScope) {
            F().also { topLink ->
                c3_2.a(topLink, tab.o(), DimensUtil.toDp(7f * ScreenScale.scale()), 0.0f, 4, null)
            }
            G().also { endLink ->
                x0_2.b(endLink, tab.q(), 0.0f, 0.0f, 6, null)
            }
            q().also { bottomLink ->
                x0_2.b(bottomLink, tab.k(), 0.0f, 0.0f, 6, null)
            }
        }
    }
}
