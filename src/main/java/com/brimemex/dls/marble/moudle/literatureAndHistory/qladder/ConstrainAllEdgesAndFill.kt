/*
 * Links all four edges of one element to the matching edges of ref while keeping its measured
 * wrap-content size, so it sits centred within ref's bounds.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAllEdgesAndFill(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(ref.start)
            end.linkTo(ref.end)
            top.linkTo(ref.top)
            bottom.linkTo(ref.bottom)
            // Because the size is wrapContent, the links only position the element; they do not
            // stretch it.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
