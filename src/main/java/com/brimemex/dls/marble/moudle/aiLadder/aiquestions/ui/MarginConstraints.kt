/*
 * Constraint block that centres an element horizontally on target and links its bottom to target's
 * top with a margin of -4 multiplied by ScreenDensity.dpFactor().
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

internal class MarginConstraints(
    private val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(target)
        scope.bottom.linkTo(target.top, Dp(-4 * ScreenDensity.dpFactor()))
    }
}
