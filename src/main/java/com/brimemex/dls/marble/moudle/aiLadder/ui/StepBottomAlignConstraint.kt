package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StepBottomAlignConstraint(private val ref: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        centerHorizontallyTo(ref)
        // This links to ref.bottom rather than ref.top, unlike its siblings, and carries no margin.
        top.linkTo(ref.bottom)
    }
}
