package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StepBottomAlignConstraint(private val ref: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        e(ref)
        // This links to ref.k() rather than ref.q(), unlike its siblings, and carries no margin.
        G().linkTo(ref.k())
    }
}
