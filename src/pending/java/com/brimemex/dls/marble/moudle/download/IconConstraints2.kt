package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.a

class IconConstraints2(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyIconConstraints(scope)

    /**
     * h(reference) comes first, then an 8.dp offset from reference.m().
     */
    fun applyIconConstraints(scope: ConstrainScope) {
        scope.h(reference)
        a(scope.F(), reference.m(), 8.dp)
    }
}
