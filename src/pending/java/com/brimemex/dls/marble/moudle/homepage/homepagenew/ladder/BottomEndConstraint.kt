package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import m3.Dp

class BottomEndConstraint(val refChipTextItem: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Offsets are fixed: 14dp from refChipTextItem and 12dp from p1.x().
     */
    override fun invoke(p1: ConstrainScope) {
        p1.G().b(refChipTextItem.k(), Dp(14f))
        p1.s().a(p1.x().m(), Dp(12f))
    }
}
