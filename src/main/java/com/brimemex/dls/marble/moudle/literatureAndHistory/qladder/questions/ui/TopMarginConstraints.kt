/*
 * Anchors a child to the parent's top-end corner, 5 units in from the end and 5 down from the top,
 * both multiplied by ScreenDensity.scale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.ScreenDensity

internal object TopMarginConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end, (ScreenDensity.scale() * 5).dp)
            top.linkTo(parent.top, (5 * ScreenDensity.scale()).dp)
        }
    }
}
