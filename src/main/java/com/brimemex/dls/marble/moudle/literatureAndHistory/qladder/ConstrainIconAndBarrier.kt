/*
 * Constraint lambda that insets an element 8 times screenScale from both horizontal edges of
 * anchor. It pins the element's bottom 36 times screenScale above anchor's bottom and leaves its
 * top free.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

class ConstrainIconAndBarrier(private val anchor: ConstrainedLayoutReference) :
    (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.start.linkTo(
            anchor.start,
            margin = (8 * screenScale).dp
        )
        constrainAs.end.linkTo(
            anchor.end,
            margin = (8 * screenScale).dp,
        )
        constrainAs.bottom.linkTo(
            anchor.bottom,
            margin = (36 * screenScale).dp,
        )
        // Width becomes anchor's width minus both insets; a 200 dp anchor at screenScale 1 gives
        // 184 dp.
        constrainAs.width = Dimension.fillToConstraints
        // With no top link, a wrap-content height grows upward from the bottom link.
        constrainAs.height = Dimension.wrapContent
    }
}
