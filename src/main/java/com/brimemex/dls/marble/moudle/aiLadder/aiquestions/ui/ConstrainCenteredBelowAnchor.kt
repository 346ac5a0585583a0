/*
 * Centres an element horizontally in its parent and places its top 23 times ScreenDensity.scale()
 * dp below the given reference's bottom; a scale of 1 gives 23 dp.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

class ConstrainCenteredBelowAnchor(private val ref: ConstrainedLayoutReference) {
    fun applyCenteredBelowConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            centerHorizontallyTo(parent)
            top.linkTo(ref.bottom, margin = Dp(23 * ScreenDensity.scale()))
        }
    }
}
