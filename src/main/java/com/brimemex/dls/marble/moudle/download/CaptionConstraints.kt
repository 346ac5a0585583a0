package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CaptionConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyCaptionConstraints(scope)

    /**
     * Identical to TopBarConstraints and StatusConstraints: 16.dp from the parent's end and 12.dp
     * from its bottom.
     */
    fun applyCaptionConstraints(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, 16.dp)
        scope.bottom.linkTo(scope.parent.bottom, 12.dp)
    }
}
