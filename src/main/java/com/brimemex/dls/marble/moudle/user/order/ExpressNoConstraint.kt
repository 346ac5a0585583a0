/*
 * Constraint block that centers an element vertically on the referenced row and pins its end 12dp
 * inside that row's end edge.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ExpressNoConstraint(private val iconRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            centerVerticallyTo(iconRef)
            end.linkTo(iconRef.end, 12.dp)
        }
    }
}
