package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：相对 [anchor] 居中，另一条边按屏幕缩放的 14 边距锚定。
 */
class BelowAnchorConstraints(
    private val anchor: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            o_2.e(scope, anchor, 0f, 2, null)
            // The margin is 14 * screenScale(), which gives 21 at a scale of 1.5.
            x0_2.b(q(), x().k(), Dp(14 * screenScale()), 0f, 4, null)
        }
    }
}
