/*
 * Reusable constrainAs block for ConstraintLayout: centers the constrained item horizontally on
 * barRef and pins its top edge to coverRef's bottom, with no margin.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBarToAnchor(
    private val barRef: ConstrainedLayoutReference,
    private val coverRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerHorizontallyTo(barRef)
            top.linkTo(coverRef.bottom)
        }
    }
}
