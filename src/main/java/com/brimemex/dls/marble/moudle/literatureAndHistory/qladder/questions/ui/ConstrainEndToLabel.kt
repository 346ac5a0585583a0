/*
 * Pins the end edge 16 scaled units inside parent.end and the top edge 12 inside parent.top; at
 * scale 1.5 these become 24 and 18 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp

private object ConstrainEndToLabel : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end, Dp(16 * getScreenScale()))
            top.linkTo(parent.top, Dp(12 * getScreenScale()))
        }
    }
}
