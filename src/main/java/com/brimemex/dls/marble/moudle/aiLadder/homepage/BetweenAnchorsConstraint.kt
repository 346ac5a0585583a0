/*
 * Constrain block that centers an element horizontally on the first reference and places it
 * vertically between the first reference's bottom and the second reference's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

class BetweenAnchorsConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(first)
        constrainAs.top.linkTo(first.bottom, (-30 * screenScale).dp)
        constrainAs.bottom.linkTo(second.bottom, (21 * screenScale).dp)
        // With both vertical edges linked and a wrapContent height, the element keeps its own
        // height and is placed between the two links rather than stretched.
        constrainAs.height = Dimension.wrapContent
    }
}
