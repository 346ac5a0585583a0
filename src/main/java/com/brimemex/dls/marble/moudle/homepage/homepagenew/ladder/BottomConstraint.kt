/*
 * Centers an element horizontally on refChipTextItem and places its top 8dp below that reference's
 * bottom.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class BottomConstraint(val refChipTextItem: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(refChipTextItem)
        scope.top.linkTo(refChipTextItem.bottom, Dp(8f))
    }
}
