package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.a3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2

/**
 * constrainAs 约束块：当前元素的一条边无边距锚定到 [anchor]。
 */
class AnchorTopConstraints(
    private val anchor: p_2,
) : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            // There is no margin and no screen scaling, so the element sits exactly against
            // anchor.
            a3_2.a(F(), anchor.o(), 0f, 0f, 6, null)
        }
    }
}
