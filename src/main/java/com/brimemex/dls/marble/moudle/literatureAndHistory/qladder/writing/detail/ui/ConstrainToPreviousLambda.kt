/*
 * Constraint block that stretches an element from just under the previous element down to the
 * parent's bottom, aligned to the parent's start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import screen.ScreenDensity

class ConstrainToPreviousLambda(
    private val previous: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope): Unit = constraintReference.run {
        top.linkTo(previous.bottom, (23 * ScreenDensity.scale()).dp)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        // fillToConstraints makes the height fill the space between the two vertical links; for
        // example, a previous bottom at 200.dp, a parent 600.dp tall and a scale of 1 give 377.dp.
        height = Dimension.fillToConstraints
    }
}
