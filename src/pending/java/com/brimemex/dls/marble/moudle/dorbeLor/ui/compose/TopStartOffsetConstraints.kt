package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.x0_2
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：两条边分别按屏幕缩放的 14 和 16 边距锚定到父布局。
 */
object TopStartOffsetConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            // Both margins scale together. At a screenScale() of 1.5, 14 becomes 21 and 16 becomes
            // 24.
            a3_2.a(F(), x().o(), Dp(14 * screenScale()), 0f, 4, null)
            x0_2.b(G(), x().q(), Dp(16 * screenScale()), 0f, 4, null)
        }
    }
}
