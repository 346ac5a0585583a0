/*
 * Constraint block that stretches an element across the full parent width and down from the top
 * reference's bottom to the bottom reference's top.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal class ChipConstraints(
    private val top: ConstrainedLayoutReference,
    private val bottom: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(top.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The bottom gap is 15 multiplied by ScreenDensity.sizeFactor(), so a factor of 1 gives 15
        // dp.
        scope.bottom.linkTo(bottom.top, Dp(15 * ScreenDensity.sizeFactor()))
        // Both dimensions use fillToConstraints, so the element takes the linked space rather than
        // its content size.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}
