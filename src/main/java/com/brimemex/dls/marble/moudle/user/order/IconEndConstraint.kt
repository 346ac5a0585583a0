/*
 * Stateless constraint that pins an element's bottom to the parent's bottom edge.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.constraintlayout.compose.ConstrainScope

object IconEndConstraint: (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) { bottom.linkTo(parent.bottom) }
    }
}
