/*
 * Constraint block that centers an element vertically on a row and starts it 6dp after the end of
 * a second reference, which here is the gift label.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GiftNameConstraint(private val iconRef: ConstrainedLayoutReference, private val textRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            centerVerticallyTo(iconRef)
            start.linkTo(textRef.end, 6.dp)
        }
    }
}
