/*
 * Constraint block that pins an element 16.dp from the parent's end and 12.dp from its bottom;
 * TopBarConstraints applies the same two links.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StatusConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyStatusConstraints(scope)

    fun applyStatusConstraints(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, 16.dp)
        scope.bottom.linkTo(scope.parent.bottom, 12.dp)
    }
}
