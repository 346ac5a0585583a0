/*
 * Constrain block that insets an element inside a reference: 8 scaled dp from both horizontal
 * edges and 36 scaled dp below its top.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

class ChainStyleConstraint(
    private val reference: ConstrainedLayoutReference
) : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.start, (8 * screenScale).dp)
        constrainAs.end.linkTo(reference.end, (8 * screenScale).dp)
        constrainAs.top.linkTo(reference.top, (36 * screenScale).dp)
        // The width wraps content, so the two horizontal links center the element within the inset
        // span instead of stretching it.
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.fillToConstraints
    }
}
