/*
 * Constrain block that centers an element horizontally on one reference and places its top below a
 * second reference's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class StartAnchorConstraint(
    private val reference: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(reference)
        // The gap is 7dp at screenScale 1 and grows linearly with the scale, for example 14dp at
        // 2.
        constrainAs.top.linkTo(other.bottom, (7 * screenScale).dp)
    }
}
