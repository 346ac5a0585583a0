package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : ((@JvmSuppressWildcards ConstrainScope) -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        // Only the bottom edge is constrained, to the parent's bottom.
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
