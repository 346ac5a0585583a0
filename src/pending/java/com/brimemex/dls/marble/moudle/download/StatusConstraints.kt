package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.b

object StatusConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyStatusConstraints(scope)

    /**
     * Identical to TopBarConstraints and CaptionConstraints, so a change here leaves those
     * unchanged.
     */
    fun applyStatusConstraints(scope: ConstrainScope) {
        a(scope.s(), scope.x().m(), 16.dp)
        b(scope.q(), scope.x().k(), 12.dp)
    }
}
