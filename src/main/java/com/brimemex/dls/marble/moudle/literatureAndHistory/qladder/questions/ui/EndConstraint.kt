/*
 * Centers an item vertically on the anchor and pins its end to the parent's end. The margin is 48
 * times ScreenDensity.dpFactor, so a factor of 1.5 gives Dp(72).
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

class EndConstraint(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(anchor)
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(48.0f * ScreenDensity.dpFactor))
    }
}
