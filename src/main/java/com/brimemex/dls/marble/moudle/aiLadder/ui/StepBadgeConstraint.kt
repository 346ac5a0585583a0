/*
 * Sizes an item to the width of step, less 8 scaled dp on each side, and lifts its bottom 33
 * scaled dp above step's bottom edge.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

class StepBadgeConstraint(
    private val step: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        start.linkTo(step.start, 8f.dp * screenScale)
        end.linkTo(step.end, 8f.dp * screenScale)
        bottom.linkTo(step.bottom, 33.dp * screenScale)
        // fillToConstraints makes the width span exactly between the two inset links. The height
        // wraps its content, so only the bottom edge is pinned.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
