package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：两条边按屏幕缩放的边距锚定，并设置尺寸。
 */
object TopStartConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            // Margins scale with the screen. At a screenScale() of 1.5, 28 becomes 42 and 62
            // becomes 93.
            a3_2.a(F(), x().o(), Dp(28 * screenScale()), 0f, 4, null)
            a3_2.a(s(), x().m(), Dp(62 * screenScale()), 0f, 4, null)
            n0(k0_2.a.a())
        }
    }
}
