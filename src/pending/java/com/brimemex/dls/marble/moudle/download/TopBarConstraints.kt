package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.b

object TopBarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyTopBarConstraints(scope)

    /**
     * Same calls and offsets as CaptionConstraints and StatusConstraints. Each copy must be edited
     * separately.
     */
    fun applyTopBarConstraints(scope: ConstrainScope) {
        a(scope.s(), scope.x().m(), 16.dp)
        b(scope.q(), scope.x().k(), 12.dp)
    }
}
