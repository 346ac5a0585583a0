package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import m3.Dp

class CardStartConstraint(val refChipTextItem: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.e(refChipTextItem)
        // -5dp is the only negative offset among these constraints.
        p1.q().b(refChipTextItem.q(), Dp(-5f))
    }
}
