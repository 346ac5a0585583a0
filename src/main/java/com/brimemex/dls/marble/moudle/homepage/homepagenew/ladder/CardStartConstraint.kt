package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class CardStartConstraint(val refChipTextItem: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.centerHorizontallyTo(refChipTextItem)
        // -5dp is the only negative offset among these constraints.
        p1.bottom.linkTo(refChipTextItem.top, Dp(-5f))
    }
}
