package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import m3.i_2

/**
 * Repeats the first two constraints of ParentConstraints, but takes the third from the given
 * reference.
 */
class ReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.F().a(it.x().o())
        it.s().a(it.x().m())
        it.q().b(reference.q(), i_2.g(2))
    }
}
