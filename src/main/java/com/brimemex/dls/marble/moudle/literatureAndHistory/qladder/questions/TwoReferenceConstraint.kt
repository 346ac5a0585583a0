/*
 * Constraint block that positions a composable from two references. Its bottom aligns with the
 * first reference's bottom, and its end sits 2 dp inside the second reference's end, scaled by
 * screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ScreensKt

internal class TwoReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
    private val reference2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // No margin is given here, so the two bottom edges line up exactly.
            bottom.linkTo(
                reference.bottom
            )
            end.linkTo(
                reference2.end,
                margin = (2 * ScreensKt.screenScale).dp
            )
        }
    }
}
