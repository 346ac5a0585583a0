package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.b

object CaptionConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyCaptionConstraints(scope)

    /**
     * Identical to TopBarConstraints and StatusConstraints: 16.dp from x().m() and 12.dp from
     * x().k().
     */
    fun applyCaptionConstraints(scope: ConstrainScope) {
        a(scope.s(), scope.x().m(), 16.dp)
        b(scope.q(), scope.x().k(), 12.dp)
    }
}
