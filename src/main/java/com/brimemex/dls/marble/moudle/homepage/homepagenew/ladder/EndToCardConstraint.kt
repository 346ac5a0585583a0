package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class EndToCardConstraint(
    val refChipTextItem: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Fixed offsets: 12dp against scope.parent, 16dp against refChipTextItem; nothing depends on card
     * data.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, Dp(12f))
        scope.top.linkTo(refChipTextItem.bottom, Dp(16f))
    }
}
