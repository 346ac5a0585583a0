/*
 * Places an element near the parent's top-start corner with scaled margins and sets no size.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：两条边分别按屏幕缩放的 14 和 16 边距锚定到父布局。
 */
object TopStartOffsetConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, Dp(14 * screenScale()))
            // At scale 2, these margins become 28 dp and 32 dp.
            top.linkTo(parent.top, Dp(16 * screenScale()))
        }
    }
}
