/*
 * Singleton constraint block that only pins a composable's start 4 dp from the parent's start,
 * scaled by screenScale, and leaves its vertical position to other constraints.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.ScreensKt

internal object StartMarginConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(
                parent.start,
                margin = (4 * ScreensKt.screenScale).dp
            )
        }
    }
}
