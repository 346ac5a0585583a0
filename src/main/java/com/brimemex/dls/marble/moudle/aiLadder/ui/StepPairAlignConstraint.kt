/*
 * Places an item directly above other, its bottom linked to other's top with no margin, while
 * centering it horizontally on ref.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StepPairAlignConstraint(
    private val ref: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        centerHorizontallyTo(ref)
        bottom.linkTo(other.top)
    }
}
