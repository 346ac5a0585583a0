/*
 * Places an element inset from all four parent edges by margins scaled with
 * ScreenDensity.dpFactor. The height fills the inset space, and the width follows from a fixed
 * ratio.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

object IconTextConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, Dp(110 * ScreenDensity.dpFactor))
            end.linkTo(parent.end, Dp(120 * ScreenDensity.dpFactor))
            top.linkTo(parent.top, Dp(105f * ScreenDensity.dpFactor))
            bottom.linkTo(parent.bottom, Dp(105f * ScreenDensity.dpFactor))
            val dimension = Dimension.Companion
            height = dimension.fillToConstraints
            // The ratio is width to height, so width = height × 459 / 264, and a box 264 dp tall
            // is 459 dp wide.
            width = dimension.ratio("459:264")
        }
    }
}
