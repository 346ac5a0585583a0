package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.b

class DetailConstraints(
    private val reference: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyDetailConstraints(scope)

    /**
     * F() follows reference, but G() follows the second reference, other, with a 10.dp offset.
     */
    fun applyDetailConstraints(scope: ConstrainScope) {
        a(scope.F(), reference.o())
        b(scope.G(), other.k(), 10.dp)
    }
}
