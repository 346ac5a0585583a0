/*
 * A constraint block that places a composable inside the given reference: start and end inset by
 * 14 scaled dp, top offset by 18 scaled dp, width filling the space between the insets and height
 * wrapping its content.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

class ConstraintSpacingBlock(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    fun applyConstraints(constrainAs: ConstrainScope) {
        val anchor = constrainAs.start
        val referenceAnchor = reference.start
        // Each margin is multiplied by screenScale(); a scale of 1.5 gives 21 dp at the sides and
        // 27 dp at the top.
        anchor.linkTo(referenceAnchor, Dp(screenScale() * 14))
        constrainAs.end.linkTo(reference.end, Dp(14 * screenScale()))
        constrainAs.width = Dimension.fillToConstraints
        val target = constrainAs.top
        target.linkTo(reference.top, Dp(18 * screenScale()))
        constrainAs.height = Dimension.wrapContent
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }
}
