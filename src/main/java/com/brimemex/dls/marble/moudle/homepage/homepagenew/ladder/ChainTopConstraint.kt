/*
 * Stretches an element from refChipTextItem's start to 5dp before refChipTextTitle's start, placed
 * 8dp below refChipTextItem.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp

class ChainTopConstraint(
    val refChipTextItem: ConstrainedLayoutReference,
    val refChipTextTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(refChipTextItem.start)
        scope.end.linkTo(refChipTextTitle.start, Dp(5f))
        // The width follows the gap between the two references, so it shrinks as the title moves
        // left; height wraps content.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(refChipTextItem.bottom, Dp(8f))
        scope.height = Dimension.wrapContent
    }
}
