package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class BottomEndConstraint(val refChipTextItem: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Offsets are fixed: 14dp from refChipTextItem and 12dp from p1.parent.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(refChipTextItem.bottom, Dp(14f))
        p1.end.linkTo(p1.parent.end, Dp(12f))
    }
}
