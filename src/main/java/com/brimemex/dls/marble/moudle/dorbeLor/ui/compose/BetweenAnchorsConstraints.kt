/*
 * Fills the vertical gap between two references, running from the bottom of the first to the top
 * of the second and growing or shrinking with that gap.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * constrainAs 约束块：当前元素位于 [startAnchor] 与 [endAnchor] 之间，并设置尺寸。
 */
class BetweenAnchorsConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(startAnchor.bottom)
            bottom.linkTo(endAnchor.top)
            // The height depends on both links above; without either of them, there is no span to
            // fill.
            height = Dimension.fillToConstraints
        }
    }
}
