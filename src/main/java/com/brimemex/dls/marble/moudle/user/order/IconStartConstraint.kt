/*
 * Stateless constraint that pins an element's top to the parent's top edge.
 */
package com.brimemex.dls.marble.moudle.user.order

import androidx.constraintlayout.compose.ConstrainScope

object IconStartConstraint: (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) { top.linkTo(parent.top) }
    }

}
