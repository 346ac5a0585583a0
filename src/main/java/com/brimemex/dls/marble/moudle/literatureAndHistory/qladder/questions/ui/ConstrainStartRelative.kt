/*
 * Links only the bottom edge to parent.bottom with a margin of -10 scaled units, the same link as
 * ConstrainStartInset.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

private object ConstrainStartRelative : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom, Dp(-10 * getScreenScale()))
        }
    }
}
