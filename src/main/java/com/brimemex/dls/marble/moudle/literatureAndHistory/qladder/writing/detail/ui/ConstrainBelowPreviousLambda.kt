/*
 * Constraint block that centers an element horizontally in its parent and places its top below the
 * previous element's bottom.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenDensity

class ConstrainBelowPreviousLambda(
    private val previous: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope): Unit = constraintReference.run {
        centerHorizontallyTo(parent)
        // The gap is 23 dp times the density scale; for example, a scale of 1.5 gives 34.5.dp.
        top.linkTo(previous.bottom, (23 * ScreenDensity.scale()).dp)
    }
}
