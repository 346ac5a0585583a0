/*
 * Spans an element between scaled insets from the parent's start and end, so its width follows the
 * parent's width.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：两条边按屏幕缩放的边距锚定，并设置尺寸。
 */
object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, Dp(28 * screenScale()))
            // The insets are unequal, so at scale 1 the element is 90 dp narrower than the parent.
            end.linkTo(parent.end, Dp(62 * screenScale()))
            width = Dimension.fillToConstraints
        }
    }
}
