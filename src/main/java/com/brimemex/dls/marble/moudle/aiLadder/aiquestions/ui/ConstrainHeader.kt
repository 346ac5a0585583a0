/*
 * Constraint block for constrainAs that spans the element from the reference's end to the parent's
 * end and pins its bottom above the parent's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenDensity

internal class ConstrainHeader(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The bottom margin is 13 dp times ScreenDensity.scale(); a scale of 2 gives 26.dp.
            bottom.linkTo(parent.bottom, margin = Dp(13 * ScreenDensity.scale()))
            start.linkTo(reference.end)
            end.linkTo(parent.end)
        }
    }
}
