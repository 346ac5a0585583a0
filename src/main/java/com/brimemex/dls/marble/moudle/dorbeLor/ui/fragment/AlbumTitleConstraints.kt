/*
 * Constraint block that pins an element to the parent's top and both sides, fills the width, and
 * takes its height from that width.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AlbumTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            // The height follows the width by this ratio, so a width of 91 dp gives a height of 68
            // dp.
            height = Dimension.ratio("91:68")
        }
    }
}
