package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.x0_2

/**
 * Links two anchors of the button to two anchors of x(), each with zero margin and zero gone
 * margin.
 */
object CloseButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        x0_2.b(
            constrainScope.G(),
            constrainScope.x().q(),
            0.0f,
            0.0f,
            6,
            null
        )
        c3_2.a(
            constrainScope.s(),
            constrainScope.x().m(),
            0.0f,
            0.0f,
            6,
            null
        )
    }
}
