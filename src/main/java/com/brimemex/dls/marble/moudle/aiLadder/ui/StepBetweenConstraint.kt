/*
 * Stretches an item vertically from ref's top to other's bottom. With fillToConstraints the height
 * equals that distance, and no horizontal constraint is set here.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StepBetweenConstraint(
    private val ref: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        top.linkTo(ref.top)
        bottom.linkTo(other.bottom)
        height = Dimension.fillToConstraints
    }
}
