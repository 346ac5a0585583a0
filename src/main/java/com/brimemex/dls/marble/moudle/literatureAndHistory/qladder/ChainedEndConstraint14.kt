/*
 * Centers the item vertically on ref and links its end to the parent's end with a margin of 14 dp
 * times the screen scale. Ref plays no horizontal role here.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ChainedEndConstraint14(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(ref)
        constrainScope.end.linkTo(
            constrainScope.parent.end, Dp(14 * getScreenScale())
        )
    }
}
