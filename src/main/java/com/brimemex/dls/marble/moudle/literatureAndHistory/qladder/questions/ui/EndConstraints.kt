/*
 * Centres a child horizontally in the parent and puts its top 23 scaled units below the bottom of
 * parentRef, a sibling given at construction.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenDensity

internal class EndConstraints(
    private val parentRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(parent)
            // With a scale() of 1.0 the gap is 23.dp.
            top.linkTo(parentRef.bottom, (23 * ScreenDensity.scale()).dp)
        }
    }
}
