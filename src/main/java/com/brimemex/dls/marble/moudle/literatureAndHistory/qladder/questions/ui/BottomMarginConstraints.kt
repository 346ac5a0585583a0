/*
 * Pins a child to the parent's top-start corner, 6 units in from the start and 5 down from the
 * top, each multiplied by ScreenDensity.scale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.ScreenDensity

internal object BottomMarginConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, (6 * ScreenDensity.scale()).dp)
            top.linkTo(parent.top, (5 * ScreenDensity.scale()).dp)
        }
    }
}
