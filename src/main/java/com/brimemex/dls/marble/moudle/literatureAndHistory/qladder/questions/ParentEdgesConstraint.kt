/*
 * Singleton constraint block that anchors a composable near the parent's top-start corner, with
 * its top 23 dp below the parent's top and scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.ScreensKt

internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // No margin is given, so the start edge lines up exactly with the parent's start.
            start.linkTo(
                parent.start
            )
            top.linkTo(
                parent.top,
                margin = (23 * ScreensKt.screenScale).dp
            )
        }
    }
}
