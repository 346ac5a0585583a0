package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import m3.Dp

class EndToCardConstraint(
    val refChipTextItem: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Fixed offsets: 12dp against p1.x(), 16dp against refChipTextItem; nothing depends on card
     * data.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.F().a(p1.x().o(), Dp(12f))
        p1.G().b(refChipTextItem.k(), Dp(16f))
    }
}
