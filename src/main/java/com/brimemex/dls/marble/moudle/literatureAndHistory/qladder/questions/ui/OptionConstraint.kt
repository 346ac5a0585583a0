/*
 * Places an item 23 times ScreenDensity.dpFactor below the anchor, aligned to the parent's start,
 * with its bottom on the parent's bottom. Because its height is fillToConstraints, the item's
 * height is the space between those links, not the height of its content.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

class OptionConstraint(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor.bottom, Dp(23.0f * ScreenDensity.dpFactor))
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.height = Dimension.fillToConstraints
    }
}
