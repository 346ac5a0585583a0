/*
 * Places the start edge 14 scaled units from parent.start and centers vertically in the parent; at
 * scale 2 the start margin is 28 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

object ConstrainLabelEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, Dp(14 * getScreenScale()))
            centerVerticallyTo(parent)
        }
    }
}
