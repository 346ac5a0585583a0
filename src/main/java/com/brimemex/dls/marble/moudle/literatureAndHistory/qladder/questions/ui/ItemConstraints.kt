/*
 * Places a child below the sibling parentRef with a gap of 23 scaled units, links its bottom to
 * the parent's bottom and aligns it to the parent's end.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import screen.ScreenDensity

internal class ItemConstraints(
    private val parentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parentRef.bottom, (23 * ScreenDensity.scale()).dp)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            // The width stays at the child's own measured size, so only its end edge is anchored
            // horizontally.
            width = Dimension.wrapContent
        }
    }
}
