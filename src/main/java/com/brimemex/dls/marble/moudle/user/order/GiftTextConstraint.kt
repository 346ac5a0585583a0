/*
 * Constraint block that centers an element vertically on a row and insets its start 12dp from that
 * row's start edge.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GiftTextConstraint(private val iconRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            centerVerticallyTo(iconRef)
            start.linkTo(iconRef.start, 12.dp)
        }
    }
}
