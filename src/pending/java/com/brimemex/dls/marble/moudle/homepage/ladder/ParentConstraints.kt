package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so one shared instance serves every caller.
 */
object ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.F().a(it.x().o())
        it.s().a(it.x().m())
        it.G().b(it.x().q())
        it.q().b(it.x().k())
    }
}
