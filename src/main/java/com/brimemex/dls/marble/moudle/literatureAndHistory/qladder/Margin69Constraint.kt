/*
 * Centers the item vertically on ref and puts its start 69 dp, times the screen scale, after ref's
 * end edge. For example, a scale of 1 gives 69 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class Margin69Constraint(private val ref: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(ref)
        constrainScope.start.linkTo(
            ref.end, Dp(69 * getScreenScale())
        )
    }
}
