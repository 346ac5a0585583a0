/*
 * Places a composable after titleRef's end, reaching to the parent's end and vertically centered
 * in the parent.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import screen.ScreenScale

class OptionConstraint(private val titleRef: ConstrainedLayoutReference) :(ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end,)
        // The margin is 18 times ScreenScale.marginScale() dp; the third argument is the gone
        // margin, which is 0 when titleRef is GONE.
        constrainAs.start.linkTo(titleRef.end, Dp(18 * ScreenScale.marginScale()), Dp(0 * ScreenScale.marginScale()))
        // preferredWrapContent wraps the content but lets the width shrink to fit between the two
        // horizontal links.
        constrainAs.width = Dimension.preferredWrapContent
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
