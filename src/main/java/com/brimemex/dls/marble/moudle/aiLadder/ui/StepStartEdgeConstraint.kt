/*
 * Anchors an item to the top-end corner of ref. Its top and end edges each take a -7 dp margin
 * scaled by screenScale, and it is not centered on anything.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class StepStartEdgeConstraint(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        top.linkTo(ref.top, (-7f).dp * screenScale)
        end.linkTo(ref.end, (-7f).dp * screenScale)
    }
}
