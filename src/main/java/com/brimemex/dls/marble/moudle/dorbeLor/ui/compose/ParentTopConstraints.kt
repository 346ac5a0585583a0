/*
 * Centres an element vertically in its parent and keeps its start edge a scaled margin in from the
 * parent's start.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：相对父布局居中，一条边按屏幕缩放的 11 边距锚定。
 */
object ParentTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            scope.centerVerticallyTo(parent)
            // With screenScale() at 2, the margin is 22 dp.
            start.linkTo(parent.start, Dp(11 * screenScale()))
        }
    }
}
