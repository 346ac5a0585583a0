/*
 * Centers an element vertically on previous and ends it 11 scaled dp inside current's end; no
 * width or height is set here.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstrainLinkToPrevious(
    val previous: ConstrainedLayoutReference,
    val current: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(previous)
        // At a screen scale of 2 this end margin is 22 dp.
        constrainAs.end.linkTo(current.end, Dp(11f * getScreenScale()))
    }
}
