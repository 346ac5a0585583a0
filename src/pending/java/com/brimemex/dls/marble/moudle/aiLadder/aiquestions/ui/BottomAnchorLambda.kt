package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import dimens.DimensUtil
import screen.ScreenScale

// 约束块：纵向位于 tab 与 thinnTxtEnd 之间（各留 11 倍缩放间距），横向铺满父布局。
internal class BottomAnchorLambda(
    private val tab: p_2,
    private val thinnTxtEnd: p_2
) : Function1<o_2, Unit> {
    /**
     * Only F() and s() link to the parent. G() follows tab and q() follows thinnTxtEnd, so moving
     * either of those shifts this block.
     */
    override fun invoke(constraintScope: o_2) {
        with(constraintScope) {
            // The gap is 11 times the scale, so scale 2 gives 22 before toDp, the same on both
            // sides.
            G().also { bottomLink ->
                x0_2.b(bottomLink, tab.k(), DimensUtil.toDp(ScreenScale.scale() * 11f), 0.0f, 4, null)
            }
            F().also { topLink ->
                c3_2.a(topLink, x().o(), 0.0f, 0.0f, 6, null)
            }
            s().also { startLink ->
                c3_2.a(startLink, x().m(), 0.0f, 0.0f, 6, null)
            }
            q().also { endLink ->
                x0_2.b(endLink, thinnTxtEnd.q(), DimensUtil.toDp(11f * ScreenScale.scale()), 0.0f, 4, null)
            }

            X(k0_2.a.a())
        }
    }
}
