/*
 * Constraint block that centers an element vertically on a row and places its end flush against
 * the start of a second reference, so it sits directly left of that element.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ExpressSeparatorConstraint(private val iconRef: ConstrainedLayoutReference, private val expressNoRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            centerVerticallyTo(iconRef)
            end.linkTo(expressNoRef.start)
        }
    }
}
