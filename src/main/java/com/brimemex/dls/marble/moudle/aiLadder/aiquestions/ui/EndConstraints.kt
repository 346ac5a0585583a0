/*
 * Centers an element horizontally on a reference and links its bottom to the reference's top with
 * margin −4 × marginScale. At scale 2, this overlaps the reference by 8 dp.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import screen.ScreenScale

private class EndConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(reference)
        constrainAs.bottom.linkTo(reference.top, -Dp(4 * ScreenScale.marginScale()))
    }
}
