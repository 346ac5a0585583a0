/*
 * Pins an item to ref's top-end corner. Both top and end are linked at -7 dp times screenScale,
 * which gives the same offset on each axis, and no centering is applied.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class StepEdgeOffsetConstraint(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        top.linkTo(ref.top, (-7f).dp * screenScale)
        end.linkTo(ref.end, (-7f).dp * screenScale)
    }
}
