package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.x0_2
import util.dimensDp

/**
 * constrainAs 的约束块。
 */
object ConstraintsBlock : Function1<ConstrainScope, Unit> {
    /**
     * The object is also the (ConstrainScope) -> Unit block itself, so it can be passed straight
     * to constrainAs.
     */
    fun applyConstraints(scope: ConstrainScope) {
        val anchorStart = scope.G()
        val anchorBottom = scope.x().q()
        x0_2.b(anchorStart, anchorBottom, 24.dimensDp, 0f, 4, null)
        c3_2.a(
            scope.s(),
            scope.x().m(),
            0f,
            0f,
            6,
            null,
        )
    }

    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)
}
