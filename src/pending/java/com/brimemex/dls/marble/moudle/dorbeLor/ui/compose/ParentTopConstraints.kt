package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.o_2
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * constrainAs 约束块：相对父布局居中，一条边按屏幕缩放的 11 边距锚定。
 */
object ParentTopConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            o_2.h(scope, x(), 0f, 2, null)
            // The margin is 11 * screenScale(), which gives 22 at a scale of 2.
            a3_2.a(F(), x().o(), Dp(11 * screenScale()), 0f, 4, null)
        }
    }
}
