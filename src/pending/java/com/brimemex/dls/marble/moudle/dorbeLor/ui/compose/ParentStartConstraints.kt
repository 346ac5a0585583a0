package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.x0_2

/**
 * constrainAs 约束块：一条边无边距锚定到父布局。
 */
object ParentStartConstraints : (o_2) -> Unit {
    override fun invoke(scope: o_2) {
        with(scope) {
            // This edge has zero margin, so no screen scaling applies to it.
            x0_2.b(q(), x().k(), 0f, 0f, 6, null)
        }
    }
}
