/*
 * Builds a constraint block that places a composable just above a reference. Its start sits 2 dp
 * past the reference's start, and its bottom sits 5 dp above the reference's top; both values are
 * scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ScreensKt

internal class EndTopConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(
                reference.start,
                margin = (2 * ScreensKt.screenScale).dp
            )
            // Linking bottom to the reference's top keeps the composable entirely above the
            // reference.
            bottom.linkTo(
                reference.top,
                margin = (5 * ScreensKt.screenScale).dp
            )
        }
    }
}
