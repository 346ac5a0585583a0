/*
 * Constrain block that centers an element across the parent and places its bottom above the top of
 * a given reference.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class BelowAnchorConstraint(
    private val reference: ConstrainedLayoutReference
) : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        // A bottom-to-top link with a 31.5dp margin at screenScale 1 keeps a gap to the reference;
        // the Double product allows the fractional base.
        constrainAs.bottom.linkTo(reference.top, (31.5 * screenScale).dp)
    }
}
