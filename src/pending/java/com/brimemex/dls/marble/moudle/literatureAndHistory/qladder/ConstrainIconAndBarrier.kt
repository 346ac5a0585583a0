package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.dp

class ConstrainIconAndBarrier(private val anchor: ConstrainedLayoutReference) :
    (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        // The two links below use the same 8 dp scaled margin on matching anchor edges.
        constrainAs.F().linkTo(
            anchor.o(),
            margin = (8 * screenScale).dp
        )
        constrainAs.s().linkTo(
            anchor.m(),
            margin = (8 * screenScale).dp,
        )
        // Uses a larger 36 dp offset, e.g. 72 dp at scale 2.
        constrainAs.q().linkTo(
            anchor.k(),
            margin = (36 * screenScale).dp,
        )
        // Width and height use different Dimension modes.
        constrainAs.width = Dimension.a()
        constrainAs.height = Dimension.d()
    }
}
