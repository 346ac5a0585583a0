/*
 * Singleton constraint block that centers a composable vertically in its parent and pins its end
 * 14 dp inside the parent's end, scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.ScreensKt

internal object LinkToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerVerticallyTo(
                parent
            )
            end.linkTo(parent.end, margin = (14 * ScreensKt.screenScale).dp)
        }
    }
}
