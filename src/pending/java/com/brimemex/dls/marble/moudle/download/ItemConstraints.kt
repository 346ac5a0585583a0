package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.b

class ItemConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyItemConstraints(scope)

    fun applyItemConstraints(scope: ConstrainScope) {
        // Anchors come from reference's q() and m() and from the parent x().m(), both with a 12.dp
        // offset.
        b(scope.G(), reference.q())
        a(scope.F(), reference.m(), 12.dp)
        a(scope.s(), scope.x().m(), 12.dp)
        // Both values come from k0_2.a and are applied after the anchors.
        scope.n0(k0_2.a.a())
        scope.X(k0_2.a.d())
    }
}
