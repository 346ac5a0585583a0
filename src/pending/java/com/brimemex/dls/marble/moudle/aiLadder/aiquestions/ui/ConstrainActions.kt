package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainActions(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Links to both the parent reference and refs, with no margins set.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.s().linkTo(scope.x().m())
        scope.F().linkTo(refs.m())
        scope.G().linkTo(refs.q())
        scope.q().linkTo(refs.k())
    }
}
