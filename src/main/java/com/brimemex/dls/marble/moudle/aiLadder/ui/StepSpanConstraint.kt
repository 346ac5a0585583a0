/*
 * Centers an item on ref and stretches it vertically between two anchors: its top 14 scaled dp
 * below other's top, and its bottom at -20 scaled dp from ref's top.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

class StepSpanConstraint(
    private val ref: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        centerHorizontallyTo(ref)
        bottom.linkTo(ref.top, (-20).dp * screenScale)
        top.linkTo(other.top, (14).dp * screenScale)
        // fillToConstraints sets the height to the span between those two links instead of the
        // content height.
        height = Dimension.fillToConstraints
    }
}
