package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import m3.Dp

class BottomConstraint(val refChipTextItem: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // Like CardStartConstraint it starts from refChipTextItem, then adds an 8dp offset.
        p1.e(refChipTextItem)
        p1.G().b(refChipTextItem.k(), Dp(8f))
    }
}
