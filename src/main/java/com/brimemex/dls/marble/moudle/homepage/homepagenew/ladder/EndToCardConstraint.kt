package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class EndToCardConstraint(
    val refChipTextItem: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Fixed offsets: 12dp against p1.parent, 16dp against refChipTextItem; nothing depends on card
     * data.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start, Dp(12f))
        p1.top.linkTo(refChipTextItem.bottom, Dp(16f))
    }
}
