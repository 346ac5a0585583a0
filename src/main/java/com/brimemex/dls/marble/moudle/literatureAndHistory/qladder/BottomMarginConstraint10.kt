/*
 * Centers the item vertically on ref and puts its start 10 dp after ref's start, with the margin
 * multiplied by the screen scale. For example, a scale of 1.5 gives 15 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class BottomMarginConstraint10(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(ref)
        constrainScope.start.linkTo(
            ref.start, Dp(10 * getScreenScale())
        )
    }
}
