/*
 * Stretches an element across its parent and stacks it directly above another laid-out reference,
 * as a reusable ConstrainScope function.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * constrainAs 约束块：两条边无边距锚定并设置尺寸，另一条边锚定到 [anchor]。
 */
class AnchorStartConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Width fills only the parent start-to-end span set just above, so those two links
            // must stay.
            width = Dimension.fillToConstraints
            bottom.linkTo(anchor.top)
        }
    }
}
