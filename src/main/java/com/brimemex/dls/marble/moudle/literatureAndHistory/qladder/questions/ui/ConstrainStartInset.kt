/*
 * Links only the bottom edge, to parent.bottom, with a negative margin of 10 scaled units, which
 * is -15 dp at scale 1.5.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

private object ConstrainStartInset : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(
            constrainAs.parent.bottom,
            Dp(-10 * getScreenScale())
        )
    }
}
