/*
 * Places an element 23 times ScreenDensity.scale() dp below the given reference, aligned to the
 * parent's start.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

class ConstrainBelowAnchor(
    private val ref: ConstrainedLayoutReference
) {
    fun applyBelowConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(this@ConstrainBelowAnchor.ref.bottom, margin = Dp(23 * ScreenDensity.scale()))
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            // fillToConstraints makes the height span the gap between the anchored top and the
            // parent's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
