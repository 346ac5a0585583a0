/*
 * Centers an item horizontally in its parent and puts its top below the anchor's bottom. The gap
 * is 23 times ScreenDensity.dpFactor, so a factor of 2 gives Dp(46).
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

class BelowStartConstraint(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.top.linkTo(anchor.bottom, Dp(23.0f * ScreenDensity.dpFactor))
    }
}
