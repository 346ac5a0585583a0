/*
 * Centers an item on ref and links its bottom to ref's top with a margin of -18 dp times
 * screenScale. Only the horizontal centering and the bottom edge are constrained here.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class StepTopOffsetConstraint(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        centerHorizontallyTo(ref)
        bottom.linkTo(ref.top, (-18).dp * screenScale)
    }
}
