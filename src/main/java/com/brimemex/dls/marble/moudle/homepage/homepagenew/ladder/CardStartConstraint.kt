/*
 * Centers an element horizontally on refChipTextItem and anchors its bottom to that reference's
 * top.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class CardStartConstraint(val refChipTextItem: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(refChipTextItem)
        // The -5dp margin pulls the element toward the reference, so the two overlap slightly
        // instead of leaving a gap.
        scope.bottom.linkTo(refChipTextItem.top, Dp(-5f))
    }
}
