/*
 * Constraint block handed to constrainAs that centers the element horizontally on the reference
 * and attaches the element's top to the reference's top.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenDensity

internal class ConstrainDivider(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerHorizontallyTo(reference)
            // The margin is negative, 4 dp times ScreenDensity.scale(); a scale of 1.5 gives
            // -6.dp.
            top.linkTo(reference.top, margin = -Dp(4 * ScreenDensity.scale()))
        }
    }
}
