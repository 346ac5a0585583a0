/*
 * Constraint block that centers a composable horizontally on a reference and aligns its bottom
 * with the reference's bottom. The bottom is lifted 5 dp inside the reference, scaled by
 * screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.ScreensKt

internal class ReferenceLinkConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerHorizontallyTo(
                reference
            )
            bottom.linkTo(
                reference.bottom,
                margin = (5 * ScreensKt.screenScale).dp
            )
        }
    }
}
