/*
 * Constraint block that links only an element's bottom to the parent's bottom, with no margin and
 * no horizontal anchor.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.constraintlayout.compose.ConstrainScope

object TextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyTextConstraints(scope)

    fun applyTextConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
