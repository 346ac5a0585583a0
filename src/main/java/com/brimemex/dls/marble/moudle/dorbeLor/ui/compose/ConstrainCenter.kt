/*
 * Constraint block usable as a ConstrainScope lambda that links only the element's bottom edge to
 * the parent's bottom edge, with no margin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainCenter : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        return constrainScope.constrainCenter()
    }
        fun ConstrainScope.constrainCenter() {
            bottom.linkTo(
                anchor = parent.bottom
            )
        }
}
