/*
 * Pins an element to the parent's start, with a 14 dp margin scaled by ScreenDensity.dpFactor, and
 * centres it vertically in the parent.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object EndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // A dpFactor of 2 gives a 28 dp start margin.
            start.linkTo(parent.start, Dp(14f * ScreenDensity.dpFactor))
            centerVerticallyTo(parent)
        }
    }
}
