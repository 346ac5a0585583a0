/*
 * Constrain block that centers an element horizontally on one reference and lifts its bottom above
 * that reference's bottom.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class AboveAnchorConstraint(
    private val reference: ConstrainedLayoutReference
) : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(reference)
        // The margin scales with screenScale: at a scale of 1 the gap is 47dp, and at 2 it is
        // 94dp.
        constrainAs.bottom.linkTo(reference.bottom, (47 * screenScale).dp)
    }
}
