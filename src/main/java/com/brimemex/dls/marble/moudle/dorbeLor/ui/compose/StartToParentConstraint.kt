/*
 * A shared, stateless constrain block that only links an element's start edge to its parent's
 * start.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

object StartToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
        }
    }
}
