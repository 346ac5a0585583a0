/*
 * Constraint block that centres a composable horizontally within its parent and pins its top edge
 * to the parent's top edge.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope

private object CenteredAnchorConstraintAction : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(parent)
            top.linkTo(parent.top)
        }
    }
}
