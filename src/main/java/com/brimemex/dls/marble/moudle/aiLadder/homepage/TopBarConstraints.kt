/*
 * Constraint block whose bottom sits above the first reference and whose top sits below the
 * second, each with a 16 dp margin multiplied by the screen scale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale

private class TopBarConstraints(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val thirdRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val margin = 16f
        // Fills the space between the two references, centred horizontally on the third one
        constrainAs.bottom.linkTo(firstRef.top, (getScreenScale() * margin).dp)
        constrainAs.top.linkTo(secondRef.bottom, (margin * getScreenScale()).dp)
        // Height is the gap minus both margins; at scale 1, a 300 dp gap yields a 268 dp element.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.centerHorizontallyTo(thirdRef)
    }
}
