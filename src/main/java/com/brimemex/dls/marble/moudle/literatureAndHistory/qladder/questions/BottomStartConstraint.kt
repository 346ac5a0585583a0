/*
 * Supplies a ConstraintLayout constraint block that pins a composable's bottom to the parent's
 * bottom and its start to the given reference's start, each 9 dp from that edge and scaled by
 * ScreensKt.screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ScreensKt

internal class BottomStartConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(
                parent.bottom,
                margin = (9 * ScreensKt.screenScale).dp
            )
            start.linkTo(
                reference.start,
                margin = (9 * ScreensKt.screenScale).dp
            )
        }
    }
}
